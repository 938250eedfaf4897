/*
 * Holds the latest battery and Wi-Fi readings in one eagerly created shared instance, so that
 * separate views can read what another view stored. Writers call the setters and readers call the
 * getters on the object from getInstance(). Because the fields are public, both paths reach the
 * same values. Signal strength is kept both as the latest display string and as a short history
 * list for a chart, and two sentinel readings are mapped to a fixed string or to zero. The two
 * display-value methods turn platform Wi-Fi and network state enums into localized strings from
 * the app's resources, falling back to the caller's text.
 */
package com.zebra.mdna.enterprisehomescreen.singleview;

import android.content.Context;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;

import app.support.CharCursor;
import app.support.CharTransform;
import app.support.RandomGenerator;

import com.zebra.mdna.enterprisehomescreen.R;

import java.util.ArrayList;

/**
 *         他のViewとデータを共有するためのシングルトンクラス
 */
public class SingleViewData {

	/**
	 * Created when the class loads, so every caller of getInstance() gets this same object and
	 * shares its state.
	 */
	public static final SingleViewData singleViewData = new SingleViewData();

	public static SingleViewData getInstance() {

		return singleViewData;
	}

	/**
	 * Index at which insertSignalValue trims the history, so the list holds at most ten values,
	 * not nine.
	 */
	public static final Integer WIFI_CHART_BAR_NUM_UPPERLIMIT = 9;
	
	public int _level = 0;
	public String _health = "";
	public String _status_battery = "";
	public String _temp = "";
	public String _volts = "";
	public String _technology = "";
	public String _plugmode = "";
	// Battery status
	public String _chargecycle = "";
	public String _health_percentage = "";
	public int _battery_type = 0;

	public String _wifi_state = "";
	public String _network_state = "";
	public String _ssid = "";
	public String _ip = "";
	public String _mac = "";
	public String _ap_mac = "";
	public String _status_wifi = "";
	public String _signal = "";
	/**
	 * Newest signal reading first; only insertSignalValue adds to it.
	 */
	public ArrayList<Integer> _signal_values = new ArrayList<Integer>();

	public int getLevelValue() {
		return this._level;
	}

	public void setLevelValue(int level) {
		this._level = level;
	}

	public String getHealthValue() {
		return this._health;
	}

	public void setHealthValue(String health) {
		this._health = health;
	}

	public String getStatusValueBattery() {
		return this._status_battery;
	}

	public void setStatusValueBattery(String status) {
		this._status_battery = status;
	}

	public String getTempValue() {
		return this._temp;
	}

	public void setTempValue(String temp) {
		this._temp = temp;
	}

	public String getVoltsValue() {
		return this._volts;
	}

	public void setVoltsValue(String volts) {
		this._volts = volts;
	}

	public String getTechnology() {
		return this._technology;
	}

	public void setTechnology(String technology) {
		this._technology = technology;
	}

	public String getPlugmode() {
		return this._plugmode;
	}

	public void setPlugmode(String plugmode) {
		this._plugmode = plugmode;
	}
	
	// Battery Status
	public String getChargeCycle(){
		return this._chargecycle;
	}
	
	public void setChargeCycle(String chargeCycle){
		this._chargecycle = chargeCycle;
	}
	
	public String getHealthPercentage(){
		return this._health_percentage;
	}
	
	public void setHealthPercentage(String healthPercentage){
		this._health_percentage = healthPercentage;
	}
	
	// Battery Types
	public int getBatteryType(){
		return this._battery_type;
	}
	
	public void setBatteryType(int batteryType){
		this._battery_type = batteryType;
	}

	public String getWifiState() {
		return this._wifi_state;
	}

	public void setWifiState(String wifiState) {
		this._wifi_state = wifiState;
	}

	public void setNetworkState(String networkState) {
		this._network_state = networkState;
	}

	public String getSsidValue() {
		return this._ssid;
	}

	public void setSsidValue(String ssid) {
		this._ssid = ssid;
	}

	// BSSID is accepted but not stored
	public void setBssidValue(String bssid) {
	}

	public String getIpValue() {
		return this._ip;
	}

	public void setIpValue(String ip) {
		this._ip = ip;
	}

	public String getMacValue() {
		return this._mac;
	}

	public void setMacValue(String mac) {
		this._mac = mac;
	}
	
	public String getApMacValue() {
		return this._ap_mac;
	}

	public void setApMacValue(String mac) {
		this._ap_mac = mac;
	}

	public String getStatusValueWifi() {
		return this._status_wifi;
	}

	public void setStatusValueWifi(String status) {
		this._status_wifi = status;
	}

	public String getSignalValue() {
		return this._signal;
	}
	
	// -200と-9999は固定の表示文字列に置き換える
	public void setSignalValue(String signal) {
		// The argument must parse as an int, otherwise parseInt throws NumberFormatException and
		// the stored signal stays unchanged.
		int s = Integer.parseInt(signal);
		if (s == -200 || s == -9999){
			// decode the stored display text
			short key = (short) (RandomGenerator.seed() ^ 0xffffc878);
			short offset = (short) (RandomGenerator.seed() ^ 0xffff926d);
			// Sized to the literal's length; count records how many code points were written, and
			// only those go into the new string.
			int[] codes = new int["O".length()];
			CharCursor cursor = new CharCursor("O");
			int count = 0;
			while (cursor.hasNext()) {
				int c = cursor.next();
				CharTransform transform = CharTransform.forChar(c);
				codes[count] = transform.charOf(key + count + transform.codeOf(c) + offset);
				count++;
			}
			this._signal = new String(codes, 0, count);
		} else {
			this._signal = signal;			
		}
	}

	// -200と-9999を0として代入する
	public void insertSignalValue(int signal) {

		if (signal == -200 || signal == -9999) {
			signal = 0;
		}

		
		// With 9 stored values the list simply grows to 10; with 10, the entry at index 9 (the
		// oldest) is removed first and the new value goes to index 0, so the size stays 10.
		if (this._signal_values.size() <= WIFI_CHART_BAR_NUM_UPPERLIMIT) {
			this._signal_values.add(0, signal);
		} else {
			// intValue() selects the remove(int index) overload; passing the Integer itself would
			// call remove(Object) and delete a matching value instead of the oldest entry.
			this._signal_values.remove(WIFI_CHART_BAR_NUM_UPPERLIMIT.intValue());
			this._signal_values.add(0, signal);
		}
	}
	
	public ArrayList<Integer> retrieveSignalValues() {
		// Returns the live list, so a caller that changes it alters the shared history seen by
		// every other view.
		return this._signal_values;
	}

	public String getSupplicantStateDisplayValue(
			Context context, SupplicantState state, String supplicantState){
		// Starts as the caller's raw text, which is returned unchanged when state is null or
		// matches none of the cases below.
		String value = supplicantState;
		if (state != null){
			switch (state){
				case ASSOCIATED :
					value = context.getString(R.string.wifi_supplicant_state_associated);
					break;
				case ASSOCIATING :
					value = context.getString(R.string.wifi_supplicant_state_associating);
					break;
				case AUTHENTICATING :
					value = context.getString(R.string.wifi_supplicant_state_authenticating);
					break;
				case COMPLETED :
					value = context.getString(R.string.wifi_supplicant_state_completed);
					break;
				case DISCONNECTED :
					value = context.getString(R.string.wifi_supplicant_state_disconnected);
					break;
				case DORMANT :
					value = context.getString(R.string.wifi_supplicant_state_dormant);
					break;
				case FOUR_WAY_HANDSHAKE :
					value = context.getString(R.string.wifi_supplicant_state_four_way_handshake);
					break;
				case GROUP_HANDSHAKE :
					value = context.getString(R.string.wifi_supplicant_state_group_handshake);
					break;
				case INACTIVE :
					value = context.getString(R.string.wifi_supplicant_state_inactive);
					break;
				case INTERFACE_DISABLED :
					value = context.getString(R.string.wifi_supplicant_state_interface_disabled);
					break;
				case INVALID :
					value = context.getString(R.string.wifi_supplicant_state_invalid);
					break;
				case SCANNING :
					value = context.getString(R.string.wifi_supplicant_state_scanning);
					break;
				case UNINITIALIZED :
					value = context.getString(R.string.wifi_supplicant_state_uninitialized);
					break;
			}
		}
		return value;
	}
	
	public String getNetworkStateDisplayValue(Context context, NetworkInfo.State state, String networkState){
		String value = networkState;
		// State must not be null here, because switching on a null enum throws
		// NullPointerException; a value with no case keeps the caller's text.
		switch(state){
			case CONNECTED:
				value = context.getString(R.string.wifi_networkinfo_state_connected);
				break;
			case DISCONNECTED:
				value = context.getString(R.string.wifi_networkinfo_state_disconnected);
				break;
			case CONNECTING:
				value = context.getString(R.string.wifi_networkinfo_state_connecting);
				break;
			case DISCONNECTING:
				value = context.getString(R.string.wifi_networkinfo_state_disconnecting);
				break;
			case SUSPENDED:
				value = context.getString(R.string.wifi_networkinfo_state_suspended);
				break;
			case UNKNOWN:
				value = context.getString(R.string.wifi_networkinfo_state_unknown);
		}
		return value;
	}
}
