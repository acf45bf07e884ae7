/*
 * Sends device and discovery callbacks as outgoing messages on outputProtocol, each tagged with a
 * newly incremented sequenceId. Three callbacks only send. onDiscoveryComplete also waits for a
 * reply on inputProtocol and accepts it only if it carries the same sequence id. Optional
 * arguments are written as fields only when non-null, using descriptors from ServiceAddedArgs,
 * ServiceRemovedArgs and CompletionArgs.
 */
package app.analytics;

import util.ProtocolWriter;

public final class DiscoveryClient implements zi.f_2, DeviceCallback {

  public n0.i_2 inputProtocol;
  public n0.i_2 outputProtocol;


  @Override
  public final void onDeviceUpdated(Device device, Description callbackService, String commChannelId) throws zi.d_2 {
    // The id is incremented before use, so a new client sends 1 first. The header carries the
    // message name shown and type code 1.
    outputProtocol.R(new aj.k_2(++sequenceId, (byte) 1, "serviceAdded"));
    outputProtocol.U();

    if (device != null) {
      outputProtocol.H(ServiceAddedArgs.deviceFieldDesc);
      device.write(outputProtocol);
      outputProtocol.I();
    }

    if (callbackService != null) {
      outputProtocol.H(ServiceAddedArgs.callbackServiceFieldDesc);
      callbackService.write(outputProtocol);
      outputProtocol.I();
    }

    if (commChannelId != null) {
      ProtocolWriter.writeStringField(outputProtocol, ServiceAddedArgs.commChannelIdFieldDesc, commChannelId);
    }

    ProtocolWriter.endMessage(outputProtocol);
    ((cj.d_2) outputProtocol.b).c();
  }


  @Override
  public final void onDeviceFailed(String commChannelId) throws zi.d_2 {
    outputProtocol.R(new aj.k_2(++sequenceId, (byte) 1, "searchComplete"));
    outputProtocol.U();

    if (commChannelId != null) {
      ProtocolWriter.writeStringField(outputProtocol, CompletionArgs.searchCompleteChannelIdFieldDesc, commChannelId);
    }

    ProtocolWriter.endMessage(outputProtocol);
    ((cj.d_2) outputProtocol.b).c();
  }


  @Override
  public final void onDeviceAdded(Device device, Description callbackService, String commChannelId) throws zi.d_2 {
    outputProtocol.R(new aj.k_2(++sequenceId, (byte) 1, "serviceRemoved"));
    outputProtocol.U();

    if (device != null) {
      outputProtocol.H(ServiceRemovedArgs.deviceFieldDesc);
      device.write(outputProtocol);
      outputProtocol.I();
    }

    if (callbackService != null) {
      outputProtocol.H(ServiceRemovedArgs.callbackServiceFieldDesc);
      callbackService.write(outputProtocol);
      outputProtocol.I();
    }

    if (commChannelId != null) {
      ProtocolWriter.writeStringField(outputProtocol, ServiceRemovedArgs.commChannelIdFieldDesc, commChannelId);
    }

    ProtocolWriter.endMessage(outputProtocol);
    ((cj.d_2) outputProtocol.b).c();
  }
  @Override
  public final void onDiscoveryComplete(String commChannelId) {
    try {

      outputProtocol.R(new aj.k_2(++sequenceId, (byte) 1, "discoveryComplete"));
      outputProtocol.U();

      if (commChannelId != null) {
        ProtocolWriter.writeStringField(outputProtocol, CompletionArgs.discoveryCompleteChannelIdFieldDesc, commChannelId);
      }

      ProtocolWriter.endMessage(outputProtocol);
      ((cj.d_2) outputProtocol.b).c();


      // Only this callback reads a reply, and it does so after the request has gone out.
      // sequenceId still holds the value just sent, so after two earlier callbacks the request
      // uses 3 and only a reply tagged 3 is accepted.
      aj.k_2 indesc = inputProtocol.y();
      // message type 3 is an exception reply
      if (indesc.b == 3) {
        zi.a_2 x = zi.a_2.a(inputProtocol);
        inputProtocol.z();
        throw x;
      }
      if (indesc.c != sequenceId) {
        throw new zi.a_2(4, "discoveryComplete failed: out of sequence response");
      }
        ValueUnion result = new ValueUnion(26);
       result.read(inputProtocol);
      inputProtocol.z();
    }
    catch (Throwable th) {
      // Checked exceptions from either protocol pass up unchanged through sneakyThrow, because
      // this override declares none.
      throw sneakyThrow(th);
    } 
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * All four callbacks share this counter. It starts at 0, and no code here resets it.
   */
  public int sequenceId;
}
