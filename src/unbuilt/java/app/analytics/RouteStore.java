/*
 * RouteStore only declares operations over Device, DeviceServices, Description and DeviceCallback2
 * values; no implementation appears here.
 */
package app.analytics;

import java.util.List;

public interface RouteStore {
   RouteOptions getOptions(boolean flag);

   Device getSpec();

   DeviceServices getTable();

   /**
    * This takes the same spec, routes and name trio that RouteBatch and RouteGroup hold.
    */
   void addRoutes(Device spec, List routes, String name) throws zi.d_2;

   void updateRoutes(Device spec, List routes, String name) throws zi.d_2;

   DeviceServices findTable(DeviceServices query, String name) throws zi.d_2;

   DeviceServices lookupTable(String dn);

   Description getItem(String cn);

   DeviceCallback2 getHandle(String spec);

   void removeHandle(DeviceCallback2 handle);

   void setActive(DeviceCallback2 handle, boolean active);
}
