/*
 * Runs picker work chosen by taskType against a target whose type depends on it. Type 0 dismisses
 * the picker's open popup or dialog and forgets it. Type 1 queues the teardown task for a data
 * source whose cache entry was released. Any other type rebuilds the adapter from the picker's
 * data sources, selects the initial devices and shows either a ListPopupWindow or a Dialog. The
 * picker's deviceListListener field holds the open dialog; show sets it, dismiss clears it, and
 * the click listener reads it to avoid opening two.
 */
package app.devicepicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import app.analytics.Device;
import app.analytics.ResourceLookup;
import app.config.DeviceModels;
import app.events.DeviceListListener;
import app.transport.Log2;
import app.transport.TaskRunner;

import com.bumptech.glide.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DevicePickerTask implements Runnable {

    /**
     * 0 dismisses (target DeviceListAdapter), 1 tears down (target DataSourceRef), any other value
     * shows (target DevicePicker).
     */
    public final int taskType;
    public final Object target;

    public DevicePickerTask(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                DevicePicker picker = ((DeviceListAdapter) target).picker;
                Log2.debug("DevicePicker", "dismissDialog", null);
                DeviceListListener current = picker.deviceListListener;
                if (current != null) {
                    DeviceDialog deviceDialog = (DeviceDialog) current;
                    // DeviceDialog type 0 holds a ListPopupWindow in window; any other type holds
                    // a Dialog.
                    switch (deviceDialog.type) {
                        case 0: {
                            ListPopupWindow popup = (ListPopupWindow) deviceDialog.window;
                            if (popup != null) {
                                popup.dismiss();
                            }
                            break;
                        }
                        default: {
                            Dialog pickerDialog = (Dialog) deviceDialog.window;
                            if (pickerDialog != null) {
                                pickerDialog.dismiss();
                            }
                            break;
                        }
                    }
                    // Clearing the field lets the next click open a new dialog.
                    picker.deviceListListener = null;
                }
                break;
            }
            case 1: {
                DeviceDataSource dataSource = ((DataSourceRef) target).dataSource;
                // Runs the DeviceDataSourceTask of type 2, the tearDown, on TaskRunner.
                TaskRunner.execute("DefaultDeviceDataSource_tearDn", new DeviceDataSourceTask(dataSource, 2));
                break;
            }
            default: {
                DevicePicker picker2 = (DevicePicker) target;
                DeviceListListener current = picker2.deviceListListener;
                // Showing does nothing while a dialog is already open.
                if (current == null || !current.isShowing()) {
                    DeviceListAdapter adapter = picker2.adapter;
                    Log2.debug("DeviceListArrayAdapter", "setListener", null);
                    DeviceListAdapterHelper helper = adapter.helper;
                    // Both helper lists are emptied before sources are added again. A data
                    // source's listener list may still hold this helper from an earlier show,
                    // which is why the helper is added only if absent.
                    helper.dataSources.clear();
                    helper.devices.clear();
                    adapter.setListener(picker2.listener);
                    for (DeviceDataSource source : (ArrayList<DeviceDataSource>) picker2.dataSources) {
                        Log2.debug("DeviceListArrayAdapter", "addDataSource", null);
                        Log2.debug("DeviceListArrayAdapterHelper", "addDataSource", null);
                        ArrayList sources = helper.dataSources;
                        // A data source listed twice in the picker is added once, and its current
                        // devices seed the helper.
                        if (!sources.contains(source)) {
                            CopyOnWriteArrayList sourceListeners = source.listeners;
                            if (!sourceListeners.contains(helper)) {
                                sourceListeners.add(helper);
                            }
                            sources.add(source);
                            helper.addDevices(source.getDevices());
                        }
                    }
                    Log2.debug("DeviceListArrayAdapter", "setListener", null);
                    boolean multiSelect = picker2.multiSelect;
                    Log2.debug("DeviceListArrayAdapter", "setMultiSelect", null);
                    adapter.multiSelect = multiSelect;
                    List initialDevices = picker2.initialDevices;
                    // With no initial devices, the picker's field is replaced by a fixed
                    // one-element list of c_2.Q(). Later shows keep using that list.
                    if (initialDevices == null || initialDevices.isEmpty()) {
                        picker2.initialDevices = Arrays.asList(new Device[]{c_2.Q()});
                    }
                    List selectedDevices = picker2.initialDevices;
                    Log2.debug("DeviceListArrayAdapter", "setInitialDevices", null);
                    if (selectedDevices != null) {
                        for (Device device : (List<Device>) selectedDevices) {
                            // Each device is selected first, and the list is redrawn once after
                            // the loop.
                            adapter.selectDevice(device, true);
                        }
                        adapter.notifyDataSetChanged();
                    }

                    // Use the popup window only on listed devices that ship the popup background
                    DeviceDialog dialog;
                    // The popup form needs both a model match on Build.DEVICE and a nonzero id for
                    // its background drawable; otherwise a Dialog is used.
                    if (Arrays.asList(DeviceModels.POPUP_DEVICES).contains(Build.DEVICE)
                            && ResourceLookup.getIdentifier("drawable", "popup_destination_picker_amazon_dark") != 0) {
                        dialog = new DeviceDialog(0, 0);
                    } else {
                        dialog = new DeviceDialog(1, 0);
                    }
                    // Stored before it is built, so dismiss and the showing checks find it.
                    picker2.deviceListListener = dialog;
                    View anchor = picker2.anchorView;
                    String title = picker2.title;
                    String subtitle = picker2.subtitle;
                    Context context = picker2.context;
                    DeviceItemClickListener itemClickListener = picker2.itemClickListener;
                    DialogDismissListener dismissListener = picker2.dismissListener;
                    switch (dialog.type) {
                        case 0: {
                            dialog.firstArg = context;
                            dialog.secondArg = adapter;
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View header = null;
                            // A zero layout id means no header, and the popup is shown without a
                            // prompt view.
                            int headerLayout = ResourceLookup.getIdentifier("layout", "list_popup_window_header");
                            if (headerLayout != 0) {
                                header = inflater.inflate(headerLayout, null);
                                ((TextView) header.findViewById(android.R.id.text1)).setText(title);
                                ((TextView) header.findViewById(android.R.id.text2)).setText(subtitle);
                            }
                            ListPopupWindow popup = new ListPopupWindow(context);
                            dialog.window = popup;
                            if (header != null) {
                                popup.setPromptView(header);
                            }
                            popup.setAdapter(adapter);
                            popup.setAnchorView(anchor);
                            // Width and height come from dimension resources looked up by name.
                            popup.setWidth(context.getResources()
                                    .getDimensionPixelSize(ResourceLookup.getIdentifier("dimen", "popupWindowWidth")));
                            popup.setHeight(context.getResources()
                                    .getDimensionPixelSize(ResourceLookup.getIdentifier("dimen", "popupWindowMinHeight")));
                            popup.setModal(true);
                            popup.setBackgroundDrawable(context.getResources()
                                    .getDrawable(ResourceLookup.getIdentifier("drawable", "popup_destination_picker_amazon_dark")));
                            // The vertical offset is applied only when its dimension resource id
                            // is positive.
                            int verticalOffset = ResourceLookup.getIdentifier("dimen", "popupWindowVerticalOffset");
                            if (verticalOffset > 0) {
                                popup.setVerticalOffset(context.getResources().getDimensionPixelSize(verticalOffset));
                            }
                            popup.setOnItemClickListener(itemClickListener);
                            popup.setOnDismissListener(dismissListener);
                            popup.show();
                            // The divider is set after show because ListPopupWindow creates its
                            // ListView in show().
                            ListView listView = popup.getListView();
                            listView.setDivider(context.getResources()
                                    .getDrawable(ResourceLookup.getIdentifier("drawable", "divider_color")));
                            listView.setDividerHeight(context.getResources()
                                    .getDimensionPixelSize(ResourceLookup.getIdentifier("dimen", "dividerHeight")));
                            listView.setHeaderDividersEnabled(false);
                            listView.setFooterDividersEnabled(false);
                            break;
                        }
                        default: {
                            // firstArg holds the dismiss listener here and is cast to
                            // DialogInterface.OnDismissListener below, so DialogDismissListener
                            // must implement it.
                            dialog.firstArg = dismissListener;
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View listLayout = inflater.inflate(ResourceLookup.getIdentifier("layout", "devicepicker_list"), null);
                            LinearLayout layout = new LinearLayout(context);
                            layout.setOrientation(LinearLayout.VERTICAL);
                            // The title view goes above the list layout in a vertical container.
                            View titleLayout = inflater.inflate(ResourceLookup.getIdentifier("layout", "devicepicker_title"), null);
                            ((TextView) titleLayout.findViewById(ResourceLookup.getIdentifier("id", "title_text1"))).setText(title);
                            ((TextView) titleLayout.findViewById(ResourceLookup.getIdentifier("id", "title_text2"))).setText(subtitle);
                            layout.addView(titleLayout);
                            layout.addView(listLayout);
                            View divider = listLayout.findViewById(ResourceLookup.getIdentifier("id", "divider"));
                            if (divider != null) {
                                divider.setBackgroundResource(ResourceLookup.getIdentifier("drawable", "divider_color"));
                            }
                            Dialog pickerDialog = new Dialog(context);
                            dialog.window = pickerDialog;
                            // Android requires requestWindowFeature before setContentView.
                            pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            pickerDialog.setContentView(layout);
                            // Both back and a touch outside cancel the dialog, which also runs the
                            // dismiss listener.
                            pickerDialog.setCanceledOnTouchOutside(true);
                            pickerDialog.setCancelable(true);
                            pickerDialog.setOnDismissListener((DialogInterface.OnDismissListener) dialog.firstArg);
                            // The empty view is optional; when present, the list shows it while
                            // the adapter is empty.
                            View emptyView = pickerDialog.findViewById(android.R.id.empty);
                            // The list layout must contain the deviceList id, or the next line
                            // fails.
                            ListView deviceList = (ListView) pickerDialog.findViewById(ResourceLookup.getIdentifier("id", "deviceList"));
                            deviceList.setAdapter(adapter);
                            deviceList.setOnItemClickListener(itemClickListener);
                            if (emptyView != null) {
                                deviceList.setEmptyView(emptyView);
                            }
                            pickerDialog.show();
                            break;
                        }
                    }
                }
                break;
            }
        }
    }
}
