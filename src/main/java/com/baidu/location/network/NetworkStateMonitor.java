/*
 * Tracks whether Wi-Fi is connected and, while it is, repeatedly runs a delayed poll on the
 * Handler. start registers a connectivity broadcast receiver and checks the state once, and each
 * broadcast checks it again. A change to connected schedules PollTask, which sends a location
 * request and notifies the Wi-Fi connection handler when their conditions hold, then reschedules
 * itself while connected and active. pause and resume toggle active, and stop unregisters the
 * receiver and resets the flags.
 */
package com.baidu.location.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.baidu.location.LocationContext;
import com.baidu.location.core.CellInfoProvider;
import com.baidu.location.engine.LocationEngine;
import com.baidu.location.config.LocationConstants;

/**
 * Monitors the Wi-Fi connection state and, while connected, periodically
 * triggers work on the location components.
 */
public class NetworkStateMonitor {
	private static NetworkStateMonitor instance;
	private ConnectivityReceiver receiver = null;
	/**
	 * Set only on a change from not connected to connected, so repeated CONNECTED broadcasts do
	 * not schedule a second poll.
	 */
	private boolean connected = false;

	private boolean receiverRegistered = false;
	/**
	 * Whether a PollTask run is pending; resume checks it to avoid posting a duplicate.
	 */
	private boolean taskScheduled = false;

	/**
	 * Cleared by pause and stop; while false, the poll chain ends after its current run.
	 */
	private boolean active = true;
	private boolean started = false;
	
	/**
	 * Bound to the Looper of the thread that first calls getInstance, so every poll runs on that
	 * thread.
	 */
	final Handler handler = new Handler();
	private PollTask pollTask = new PollTask();

	private NetworkStateMonitor() {
	}

	public static synchronized NetworkStateMonitor getInstance() {
		if (instance == null){
			instance = new NetworkStateMonitor();
		}
		return instance;
	}

	private void checkNetworkState() {
        // Any failure, such as a missing service or no Wi-Fi NetworkInfo, leaves UNKNOWN and so
        // counts as disconnected.
        NetworkInfo.State wifiState = NetworkInfo.State.UNKNOWN;
        
        try{
        	ConnectivityManager cm = (ConnectivityManager) 
        			LocationContext.getServiceContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            wifiState = cm.getNetworkInfo (ConnectivityManager.TYPE_WIFI).getState ();
        }catch(Exception e){}
        
        if (NetworkInfo.State.CONNECTED == wifiState) {
        	if(connected)return;
        	
        	connected = true;
            
    	    // Removing any pending run first keeps a single poll chain.
    	    handler.removeCallbacks(pollTask);
    	    handler.postDelayed(pollTask, LocationConstants.NETWORK_CHECK_INTERVAL);
	        taskScheduled = true;
        } else {
        	// Clearing connected makes PollTask stop rescheduling on its next run.
        	connected = false;
        }
	}
	
	private void requestLocationUpdates(){
		LocationEngine.getInstance().prepareRequest();
		LocationEngine.getInstance().sendRequest();
	}

	public synchronized void start(){
		if(!LocationContext.serviceEnabled){
			return;
		}
        if(started)return;
        
        // register for connectivity changes and check the current state once
        try {
			receiver = new ConnectivityReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
			LocationContext.getServiceContext().registerReceiver(receiver, filter);
			receiverRegistered = true;
			// Checks the current state here as well as on later broadcasts.
			checkNetworkState();
		} catch (Exception e) {
			// ignored
		}
        
        // Set even if registration threw, so a repeated start call returns early until stop.
        active = true;
        started = true;
    }
	
	public synchronized void stop(){
		if (!started)
			return;

		try {
			LocationContext.getServiceContext().unregisterReceiver(receiver);
		} catch (Exception e) {
			// ignored
		}
		
        active = false;
		started = false;
		connected = false;
		taskScheduled = false;
        receiver = null;
	}

	private class ConnectivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (context == null) {
				return;
			}
			if (handler == null) {
				return;
			}

			checkNetworkState();
		}
	}

	private class PollTask implements Runnable {
		@Override
		public void run() {
			int type = CellInfoProvider.getInstance().getNetworkType();
			if (connected && ScanController.getInstance().isActive()
					&& LocationEngine.getInstance().isAvailable()
					&& type != 1) {

				requestLocationUpdates();
			}
			
			if(connected && ScanController.getInstance().isActive()){
				WifiConnectionHandler.getInstance().onConnected();
			}
			
			// Reschedules only while both flags hold; otherwise the chain ends and taskScheduled
			// lets resume restart it.
			if (connected && active) {
				handler.postDelayed(this, LocationConstants.NETWORK_CHECK_INTERVAL);
				taskScheduled = true;
			} else {
				taskScheduled = false;
			}
		}
	}

	public void resume() {
        if(!started)return;
        active = true;
        // A run is already pending, so posting again would start a second chain.
        if(taskScheduled)return;
        if (active) {
            handler.postDelayed(pollTask, LocationConstants.NETWORK_CHECK_INTERVAL);
            taskScheduled = true;
        }
    }

    public void pause() {
        active = false;
    }	
}
