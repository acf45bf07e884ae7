/*
 * Holds one device record and converts it to and from a tagged binary struct through
 * BinaryProtocol. read parses fields by id, including the nested ExInfo, Attributes and per-key
 * Route structs, which it parses inline. write emits the fields back in id order and ends with a
 * stop marker. The static MessageHeader constants pair each field id with the wire type that write
 * sends and that read checks before accepting a field. equals and hashCode treat a null object
 * field, or a clear flag for extProtocolVersion, as absent, while deviceType always counts as
 * present.
 */
package app.analytics;

import errors.ClientException;
import hashing.HashBuilder;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import protocol.MapHeader;
import protocol.MessageHeader;
import protocol.ProtocolUtil;
import serialization.BinaryProtocol;

public class Device implements Serializable {
	public String friendlyName;
	public String uuid;
	public int deviceType;
	public ExInfo exInfo;
	/**
	 * Maps a string key to its Route, and both read and putRoute store entries here. The copy
	 * constructor and write iterate it with raw casts to String and Route, so any other key or
	 * value type fails with ClassCastException.
	 */
	public Map routes;
	public String accountHint;
	public String familyHint;
	public String cdsId;
	public int extProtocolVersion;
	/**
	 * Index 0 is set when deviceType is assigned by read or setDeviceType, and index 1 when
	 * extProtocolVersion is assigned by read or setExtProtocolVersion. Only index 1 decides
	 * whether write, equals, hashCode and toString include its field; deviceType is handled as
	 * always present.
	 */
	public final boolean[] issetBits = new boolean[2];
	/**
	 * Each header pairs a wire type code with the field id that read switches on. write passes
	 * these headers unchanged, so the codes here must match the ones read checks.
	 */
	public static final MessageHeader friendlyNameField = new MessageHeader((byte) 11, (short) 1);
	public static final MessageHeader uuidField = new MessageHeader((byte) 11, (short) 2);
	public static final MessageHeader deviceTypeField = new MessageHeader((byte) 8, (short) 3);
	public static final MessageHeader exInfoField = new MessageHeader((byte) 12, (short) 4);
	public static final MessageHeader routesField = new MessageHeader((byte) 13, (short) 5);
	public static final MessageHeader accountHintField = new MessageHeader((byte) 11, (short) 6);
	public static final MessageHeader familyHintField = new MessageHeader((byte) 11, (short) 7);
	public static final MessageHeader cdsIdField = new MessageHeader((byte) 11, (short) 8);
	public static final MessageHeader extProtocolVersionField = new MessageHeader((byte) 8, (short) 9);

	/**
	 * Leaves every reference field null, both ints 0 and both flags clear, ready for read or the
	 * setters.
	 */
	public Device() {
	}

	/**
	 * Strings are shared because Java strings are immutable, while exInfo and each Route value go
	 * through their own copy constructors. routes gets a fresh HashMap, so adding or removing keys
	 * on the copy leaves the source map unchanged. A null argument throws NullPointerException at
	 * the first access.
	 */
	public Device(Device otherDev) {
		// Copies both flags first, so deviceType and extProtocolVersion keep their set or unset
		// state; without this, a copied extProtocolVersion would be dropped by write and equals.
		System.arraycopy(otherDev.issetBits, 0, this.issetBits, 0, otherDev.issetBits.length);
		if (otherDev.friendlyName != null) {
			this.friendlyName = otherDev.friendlyName;
		}

		if (otherDev.uuid != null) {
			this.uuid = otherDev.uuid;
		}

		this.deviceType = otherDev.deviceType;
		if (otherDev.exInfo != null) {
			this.exInfo = new ExInfo(otherDev.exInfo);
		}

		if (otherDev.routes != null) {
			Map otherRoutes = otherDev.routes;
			Map routes = new HashMap();
			Iterator entryIterator = otherRoutes.entrySet().iterator();

			while (entryIterator.hasNext()) {
				Map.Entry entry = (Map.Entry) entryIterator.next();
				String key = (String) entry.getKey();
				Route route = (Route) entry.getValue();
				routes.put(key, new Route(route));
			}

			this.routes = routes;
		}

		if (otherDev.accountHint != null) {
			this.accountHint = otherDev.accountHint;
		}

		if (otherDev.familyHint != null) {
			this.familyHint = otherDev.familyHint;
		}

		if (otherDev.cdsId != null) {
			this.cdsId = otherDev.cdsId;
		}

		this.extProtocolVersion = otherDev.extProtocolVersion;
	}

	// Reads the struct field by field; unknown ids and unexpected types are skipped.
	public final void read(BinaryProtocol iprot) throws IOException, ClientException {
		iprot.readStructBegin();

		// Loops until a header of type 0 arrives, which marks the end of the struct; only that
		// exit calls readStructEnd. Every other field is followed by readFieldEnd at the bottom of
		// the loop. Fields may arrive in any order, and if an id repeats, the later value
		// overwrites the earlier one.
		while (true) {
			MessageHeader field = iprot.readFieldBegin();
			if (field.type == 0) {
				iprot.readStructEnd();
				return;
			}

			switch (field.id) {
				case 1:
					if (field.type == 11) {
						this.friendlyName = iprot.readString();
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 2:
					if (field.type == 11) {
						this.uuid = iprot.readString();
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 3:
					if (field.type == 8) {
						// Marks deviceType as read, so the flag reflects a value taken from the
						// wire even when that value is 0.
						this.deviceType = iprot.readI32();
						this.issetBits[0] = true;
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 4:
					if (field.type == 12) {
						// ExInfo is parsed inline with the same stop-terminated loop rather than
						// by a method on ExInfo. A repeated field 4 builds a new object and
						// replaces the earlier one instead of merging into it.
						this.exInfo = new ExInfo();
						ExInfo info = this.exInfo;
						iprot.readStructBegin();

						while (true) {
							MessageHeader infoField = iprot.readFieldBegin();
							if (infoField.type == 0) {
								iprot.readStructEnd();
								break;
							}

							switch (infoField.id) {
								case 1:
									if (infoField.type == 11) {
										info.title = iprot.readString();
									} else {
										ProtocolUtil.skip(iprot, infoField.type);
									}
									break;
								case 2:
									if (infoField.type == 11) {
										info.subtitle = iprot.readString();
									} else {
										ProtocolUtil.skip(iprot, infoField.type);
									}
									break;
								case 3:
									if (infoField.type == 11) {
										info.summary = iprot.readString();
									} else {
										ProtocolUtil.skip(iprot, infoField.type);
									}
									break;
								case 4:
									if (infoField.type == 11) {
										info.url = iprot.readString();
									} else {
										ProtocolUtil.skip(iprot, infoField.type);
									}
									break;
								case 5:
									if (infoField.type == 11) {
										info.iconUrl = iprot.readString();
									} else {
										ProtocolUtil.skip(iprot, infoField.type);
									}
									break;
								case 6:
									if (infoField.type == 11) {
										info.thumbnailUrl = iprot.readString();
									} else {
										ProtocolUtil.skip(iprot, infoField.type);
									}
									break;
								case 7:
									// Attributes, one level deeper, follows the same pattern. Its
									// break on the stop header leaves only the attributes loop,
									// and the ExInfo loop then resumes with readFieldEnd.
									if (infoField.type == 12) {
										info.attributes = new Attributes();
										Attributes attributes = info.attributes;
										iprot.readStructBegin();

										while (true) {
											MessageHeader attributeField = iprot.readFieldBegin();
											if (attributeField.type == 0) {
												iprot.readStructEnd();
												break;
											}

											switch (attributeField.id) {
												case 1:
													// Field 1 is accepted only with wire type 6 and is
													// then read with readBool. The flag records that
													// enabled came from the wire.
													if (attributeField.type == 6) {
														attributes.enabled = iprot.readBool();
														attributes.issetBits[0] = true;
													} else {
														ProtocolUtil.skip(iprot, attributeField.type);
													}
													break;
												case 2:
													if (attributeField.type == 13) {
														MapHeader valuesMap = iprot.readMapBegin();
														// Capacity is twice the announced entry count, so a
														// map of 3 pairs starts with room for 6 and does not
														// resize while it fills. Duplicate keys keep the
														// last value read.
														attributes.values = new HashMap(valuesMap.size * 2);

														for (int index = 0; index < valuesMap.size; ++index) {
															String key = iprot.readString();
															String value = iprot.readString();
															attributes.values.put(key, value);
														}

														iprot.readMapEnd();
													} else {
														ProtocolUtil.skip(iprot, attributeField.type);
													}
													break;
												default:
													ProtocolUtil.skip(iprot, attributeField.type);
											}

											iprot.readFieldEnd();
										}
									} else {
										ProtocolUtil.skip(iprot, infoField.type);
									}
									break;
								default:
									ProtocolUtil.skip(iprot, infoField.type);
							}

							iprot.readFieldEnd();
						}
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 5:
					if (field.type == 13) {
						MapHeader routesMap = iprot.readMapBegin();
						// Sized like the attribute values map; each entry on the wire is a string
						// key followed by a Route struct.
						this.routes = new HashMap(routesMap.size * 2);

						for (int index = 0; index < routesMap.size; ++index) {
							String key = iprot.readString();
							Route route = new Route();
							iprot.readStructBegin();

							while (true) {
								MessageHeader routeField = iprot.readFieldBegin();
								if (routeField.type == 0) {
									iprot.readStructEnd();
									// A Route enters the map only once its stop header is read. If
									// reading fails mid-struct, the partial Route is left out,
									// while entries finished earlier stay in the map.
									this.routes.put(key, route);
									break;
								}

								switch (routeField.id) {
									case 1:
										if (routeField.type == 11) {
											route.hardwareAddr = iprot.readString();
										} else {
											ProtocolUtil.skip(iprot, routeField.type);
										}
										break;
									case 2:
										if (routeField.type == 11) {
											route.ipv4 = iprot.readString();
										} else {
											ProtocolUtil.skip(iprot, routeField.type);
										}
										break;
									case 3:
										if (routeField.type == 11) {
											route.ipv6 = iprot.readString();
										} else {
											ProtocolUtil.skip(iprot, routeField.type);
										}
										break;
									case 4:
										if (routeField.type == 11) {
											route.uri = iprot.readString();
										} else {
											ProtocolUtil.skip(iprot, routeField.type);
										}
										break;
									case 5:
										if (routeField.type == 8) {
											route.unsecurePort = iprot.readI32();
											// setFlags[0] and setFlags[1] mark the two ports as
											// present. write emits a port only when its flag is
											// set, so a port of 0 read from the wire still
											// round-trips.
											route.setFlags[0] = true;
										} else {
											ProtocolUtil.skip(iprot, routeField.type);
										}
										break;
									case 6:
										if (routeField.type == 8) {
											route.securePort = iprot.readI32();
											route.setFlags[1] = true;
										} else {
											ProtocolUtil.skip(iprot, routeField.type);
										}
										break;
									default:
										ProtocolUtil.skip(iprot, routeField.type);
								}

								iprot.readFieldEnd();
							}
						}

						iprot.readMapEnd();
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 6:
					if (field.type == 11) {
						this.accountHint = iprot.readString();
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 7:
					if (field.type == 11) {
						this.familyHint = iprot.readString();
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 8:
					if (field.type == 11) {
						this.cdsId = iprot.readString();
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 9:
					if (field.type == 8) {
						this.extProtocolVersion = iprot.readI32();
						// Setting index 1 is what lets write, equals, hashCode and toString treat
						// extProtocolVersion as present.
						this.issetBits[1] = true;
					} else {
						ProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					ProtocolUtil.skip(iprot, field.type);
			}

			iprot.readFieldEnd();
		}
	}

	// Writes only the fields that are set; deviceType is always written.
	public final void write(BinaryProtocol oprot) throws ClientException {
		// Fields go out in ascending id order, 1 to 9, each wrapped in writeFieldBegin and
		// writeFieldEnd. Every nested struct ends with its own writeFieldStop and writeStructEnd,
		// mirroring the loops in read.
		oprot.writeStructBegin();
		if (this.friendlyName != null) {
			oprot.writeFieldBegin(friendlyNameField);
			oprot.writeString(this.friendlyName);
			oprot.writeFieldEnd();
		}

		if (this.uuid != null) {
			oprot.writeFieldBegin(uuidField);
			oprot.writeString(this.uuid);
			oprot.writeFieldEnd();
		}

		// Written even when issetBits[0] is clear, so a deviceType that was never assigned goes
		// out as 0.
		oprot.writeFieldBegin(deviceTypeField);
		oprot.writeI32(this.deviceType);
		oprot.writeFieldEnd();
		if (this.exInfo != null) {
			oprot.writeFieldBegin(exInfoField);
			oprot.writeStructBegin();
			if (this.exInfo.title != null) {
				oprot.writeFieldBegin(ExInfo.titleField);
				oprot.writeString(this.exInfo.title);
				oprot.writeFieldEnd();
			}

			if (this.exInfo.subtitle != null) {
				oprot.writeFieldBegin(ExInfo.subtitleField);
				oprot.writeString(this.exInfo.subtitle);
				oprot.writeFieldEnd();
			}

			if (this.exInfo.summary != null) {
				oprot.writeFieldBegin(ExInfo.summaryField);
				oprot.writeString(this.exInfo.summary);
				oprot.writeFieldEnd();
			}

			if (this.exInfo.url != null) {
				oprot.writeFieldBegin(ExInfo.urlField);
				oprot.writeString(this.exInfo.url);
				oprot.writeFieldEnd();
			}

			if (this.exInfo.iconUrl != null) {
				oprot.writeFieldBegin(ExInfo.iconUrlField);
				oprot.writeString(this.exInfo.iconUrl);
				oprot.writeFieldEnd();
			}

			if (this.exInfo.thumbnailUrl != null) {
				oprot.writeFieldBegin(ExInfo.thumbnailUrlField);
				oprot.writeString(this.exInfo.thumbnailUrl);
				oprot.writeFieldEnd();
			}

			if (this.exInfo.attributes != null) {
				oprot.writeFieldBegin(ExInfo.attributesField);
				oprot.writeStructBegin();
				// enabled has no null state and is written whenever attributes exists, so an
				// Attributes never given a value sends false. Its issetBits flag is not consulted
				// here.
				oprot.writeFieldBegin(Attributes.enabledField);
				oprot.writeBool(this.exInfo.attributes.enabled);
				oprot.writeFieldEnd();
				if (this.exInfo.attributes.values != null) {
					oprot.writeFieldBegin(Attributes.valuesField);
					// The header announces string keys, string values and the entry count; read
					// uses that count to size its map and to know how many pairs follow.
					oprot.writeMapBegin(new MapHeader((byte) 11, (byte) 11, this.exInfo.attributes.values.size()));
					Iterator valueIterator = this.exInfo.attributes.values.entrySet().iterator();

					while (valueIterator.hasNext()) {
						Map.Entry valueEntry = (Map.Entry) valueIterator.next();
						String key = (String) valueEntry.getKey();
						String value = (String) valueEntry.getValue();
						oprot.writeString(key);
						oprot.writeString(value);
					}

					oprot.writeMapEnd();
					oprot.writeFieldEnd();
				}

				// This stop ends the Attributes struct. The one after it ends exInfo, and the last
				// one in the method ends the Device.
				oprot.writeFieldStop();
				oprot.writeStructEnd();
				oprot.writeFieldEnd();
			}

			oprot.writeFieldStop();
			oprot.writeStructEnd();
			oprot.writeFieldEnd();
		}

		if (this.routes != null) {
			oprot.writeFieldBegin(routesField);
			Map routeMap = this.routes;
			// The header carries the string key type, the struct value type and the count. Each
			// value is then written field by field as an inline Route struct.
			oprot.writeMapBegin(new MapHeader((byte) 11, (byte) 12, this.routes.size()));
			Iterator routeIterator = routeMap.entrySet().iterator();

			while (routeIterator.hasNext()) {
				Map.Entry routeEntry = (Map.Entry) routeIterator.next();
				String key = (String) routeEntry.getKey();
				Route route = (Route) routeEntry.getValue();
				oprot.writeString(key);
				oprot.writeStructBegin();
				if (route.hardwareAddr != null) {
					oprot.writeFieldBegin(Route.hardwareAddrDesc);
					oprot.writeString(route.hardwareAddr);
					oprot.writeFieldEnd();
				}

				if (route.ipv4 != null) {
					oprot.writeFieldBegin(Route.ipv4Desc);
					oprot.writeString(route.ipv4);
					oprot.writeFieldEnd();
				}

				if (route.ipv6 != null) {
					oprot.writeFieldBegin(Route.ipv6Desc);
					oprot.writeString(route.ipv6);
					oprot.writeFieldEnd();
				}

				if (route.uri != null) {
					oprot.writeFieldBegin(Route.uriDesc);
					oprot.writeString(route.uri);
					oprot.writeFieldEnd();
				}

				// Ports are primitives, so their setFlags entries, not a null check, decide
				// whether they are written.
				if (route.setFlags[0]) {
					oprot.writeFieldBegin(Route.unsecurePortDesc);
					oprot.writeI32(route.unsecurePort);
					oprot.writeFieldEnd();
				}

				if (route.setFlags[1]) {
					oprot.writeFieldBegin(Route.securePortDesc);
					oprot.writeI32(route.securePort);
					oprot.writeFieldEnd();
				}

				oprot.writeFieldStop();
				oprot.writeStructEnd();
			}

			oprot.writeMapEnd();
			oprot.writeFieldEnd();
		}

		if (this.accountHint != null) {
			oprot.writeFieldBegin(accountHintField);
			oprot.writeString(this.accountHint);
			oprot.writeFieldEnd();
		}

		if (this.familyHint != null) {
			oprot.writeFieldBegin(familyHintField);
			oprot.writeString(this.familyHint);
			oprot.writeFieldEnd();
		}

		if (this.cdsId != null) {
			oprot.writeFieldBegin(cdsIdField);
			oprot.writeString(this.cdsId);
			oprot.writeFieldEnd();
		}

		if (this.issetBits[1]) {
			oprot.writeFieldBegin(extProtocolVersionField);
			oprot.writeI32(this.extProtocolVersion);
			oprot.writeFieldEnd();
		}

		// read's loop waits for this stop header; without it, a reader would parse whatever
		// follows as more Device fields.
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	/**
	 * Defers to deepEquals for any Device, including subclasses; null and other types compare
	 * unequal.
	 */
	@Override
	public boolean equals(Object otherObj) {
		if (otherObj == null) {
			return false;
		} else if (otherObj instanceof Device) {
			Device otherDevice = (Device) otherObj;
			return this.deepEquals(otherDevice);
		} else {
			return false;
		}
	}

	/**
	 * Compares field by field in id order and returns false at the first mismatch. Two object
	 * fields match when both are null, or both are non-null and equal. exInfo uses
	 * ExInfo.deepEquals, routes uses Map.equals, and deviceType is compared directly.
	 * extProtocolVersion matches when neither flag is set, or both are set with equal values; so
	 * two devices with extProtocolVersion 0, one set and one unset, are unequal.
	 */
	public final boolean deepEquals(Device otherObj) {
		if (otherObj == null) {
			return false;
		} else {
			boolean this_present_friendlyName = this.friendlyName != null;
			boolean that_present_friendlyName = otherObj.friendlyName != null;
			if ((this_present_friendlyName || that_present_friendlyName) && (!this_present_friendlyName || !that_present_friendlyName || !this.friendlyName.equals(otherObj.friendlyName))) {
				return false;
			} else {
				boolean this_present_uuid = this.uuid != null;
				boolean that_present_uuid = otherObj.uuid != null;
				if ((this_present_uuid || that_present_uuid) && (!this_present_uuid || !that_present_uuid || !this.uuid.equals(otherObj.uuid))) {
					return false;
				} else if (this.deviceType != otherObj.deviceType) {
					return false;
				} else {
					boolean this_present_exInfo = this.exInfo != null;
					boolean that_present_exInfo = otherObj.exInfo != null;
					if ((this_present_exInfo || that_present_exInfo) && (!this_present_exInfo || !that_present_exInfo || !this.exInfo.deepEquals(otherObj.exInfo))) {
						return false;
					} else {
						boolean this_present_routes = this.routes != null;
						boolean that_present_routes = otherObj.routes != null;
						// Map.equals compares the two maps' entries, so each Route value is
						// compared through its own equals.
						if ((this_present_routes || that_present_routes) && (!this_present_routes || !that_present_routes || !this.routes.equals(otherObj.routes))) {
							return false;
						} else {
							boolean this_present_accountHint = this.accountHint != null;
							boolean that_present_accountHint = otherObj.accountHint != null;
							if ((this_present_accountHint || that_present_accountHint) && (!this_present_accountHint || !that_present_accountHint || !this.accountHint.equals(otherObj.accountHint))) {
								return false;
							} else {
								boolean this_present_familyHint = this.familyHint != null;
								boolean that_present_familyHint = otherObj.familyHint != null;
								if ((this_present_familyHint || that_present_familyHint) && (!this_present_familyHint || !that_present_familyHint || !this.familyHint.equals(otherObj.familyHint))) {
									return false;
								} else {
									boolean this_present_cdsId = this.cdsId != null;
									boolean that_present_cdsId = otherObj.cdsId != null;
									if ((this_present_cdsId || that_present_cdsId) && (!this_present_cdsId || !that_present_cdsId || !this.cdsId.equals(otherObj.cdsId))) {
										return false;
									} else {
										boolean this_present_extProtocolVersion = this.issetBits[1];
										boolean that_present_extProtocolVersion = otherObj.issetBits[1];
										return !this_present_extProtocolVersion && !that_present_extProtocolVersion || this_present_extProtocolVersion && that_present_extProtocolVersion && this.extProtocolVersion == otherObj.extProtocolVersion;
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Feeds a presence flag for each field, then its value when present, into a HashBuilder
	 * constructed with 5. It uses the same field order and presence rules as deepEquals, with
	 * deviceType always marked present, and returns the builder's accumulated hash.
	 */
	@Override
	public int hashCode() {
		HashBuilder builder = new HashBuilder(5);
		boolean present_friendlyName = this.friendlyName != null;
		builder.appendBoolean(present_friendlyName);
		if (present_friendlyName) {
			builder.append(this.friendlyName);
		}

		boolean present_uuid = this.uuid != null;
		builder.appendBoolean(present_uuid);
		if (present_uuid) {
			builder.append(this.uuid);
		}

		boolean present_deviceType = true;
		builder.appendBoolean(present_deviceType);
		if (present_deviceType) {
			builder.appendInt(this.deviceType);
		}

		boolean present_exInfo = this.exInfo != null;
		builder.appendBoolean(present_exInfo);
		if (present_exInfo) {
			builder.append(this.exInfo);
		}

		boolean present_routes = this.routes != null;
		builder.appendBoolean(present_routes);
		if (present_routes) {
			builder.append(this.routes);
		}

		boolean present_accountHint = this.accountHint != null;
		builder.appendBoolean(present_accountHint);
		if (present_accountHint) {
			builder.append(this.accountHint);
		}

		boolean present_familyHint = this.familyHint != null;
		builder.appendBoolean(present_familyHint);
		if (present_familyHint) {
			builder.append(this.familyHint);
		}

		boolean present_cdsId = this.cdsId != null;
		builder.appendBoolean(present_cdsId);
		if (present_cdsId) {
			builder.append(this.cdsId);
		}

		boolean present_extProtocolVersion = this.issetBits[1];
		builder.appendBoolean(present_extProtocolVersion);
		if (present_extProtocolVersion) {
			builder.appendInt(this.extProtocolVersion);
		}

		return builder.hash;
	}

	/**
	 * Sets issetBits[0] along with the value, which assigning deviceType directly does not; write
	 * sends deviceType either way.
	 */
	public final void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
		this.issetBits[0] = true;
	}

	/**
	 * Returns 0 when no routes map exists yet, without creating one.
	 */
	public final int routesSize() {
		return this.routes == null ? 0 : this.routes.size();
	}

	/**
	 * The Route comes first and the key second. The map is created on first use, the Route is
	 * stored as given, and a key already present has its Route replaced.
	 */
	public final void putRoute(Route route, String uuid) {
		if (this.routes == null) {
			this.routes = new HashMap();
		}
		this.routes.put(uuid, route);
	}

	/**
	 * The flag set here makes write, equals, hashCode and toString include extProtocolVersion;
	 * assigning the field directly leaves it absent.
	 */
	public final void setExtProtocolVersion(int extProtocolVersion) {
		this.extProtocolVersion = extProtocolVersion;
		this.issetBits[1] = true;
	}

	/**
	 * Always prints friendlyName, uuid and deviceType, showing null for a missing string. The
	 * other fields appear only when non-null, and extProtocolVersion only when its flag is set. A
	 * bare Device prints as Device(friendlyName:null, uuid:null, deviceType:0).
	 */
	@Override
	public final String toString() {
		StringBuffer buffer = new StringBuffer("Device(");
		buffer.append("friendlyName:");
		if (this.friendlyName == null) {
			buffer.append("null");
		} else {
			buffer.append(this.friendlyName);
		}

		buffer.append(", ");
		buffer.append("uuid:");
		if (this.uuid == null) {
			buffer.append("null");
		} else {
			buffer.append(this.uuid);
		}

		buffer.append(", ");
		buffer.append("deviceType:");
		buffer.append(this.deviceType);
		if (this.exInfo != null) {
			buffer.append(", ");
			buffer.append("exInfo:");
			if (this.exInfo == null) {
				buffer.append("null");
			} else {
				buffer.append(this.exInfo);
			}
		}

		if (this.routes != null) {
			buffer.append(", ");
			buffer.append("routes:");
			if (this.routes == null) {
				buffer.append("null");
			} else {
				buffer.append(this.routes);
			}
		}

		if (this.accountHint != null) {
			buffer.append(", ");
			buffer.append("accountHint:");
			if (this.accountHint == null) {
				buffer.append("null");
			} else {
				buffer.append(this.accountHint);
			}
		}

		if (this.familyHint != null) {
			buffer.append(", ");
			buffer.append("familyHint:");
			if (this.familyHint == null) {
				buffer.append("null");
			} else {
				buffer.append(this.familyHint);
			}
		}

		if (this.cdsId != null) {
			buffer.append(", ");
			buffer.append("cdsId:");
			if (this.cdsId == null) {
				buffer.append("null");
			} else {
				buffer.append(this.cdsId);
			}
		}

		if (this.issetBits[1]) {
			buffer.append(", ");
			buffer.append("extProtocolVersion:");
			buffer.append(this.extProtocolVersion);
		}

		buffer.append(")");
		return buffer.toString();
	}
}
