/*
 * Tracks Bluetooth headset links and carries call audio over SCO, reporting device and audio
 * changes through four abstract callbacks that a subclass implements. The constructor builds one
 * of two paths based on the platform level. Below API 11 it builds an ACL/SCO broadcast receiver
 * and a ten-second retry timer. Otherwise it builds a headset profile listener, whose receiver is
 * created and registered only once the proxy binds. start() must run before connectToDevice(), and
 * stop() tears down whichever path start() set up. Both paths share deviceConnected, scoConnected,
 * scoPending, scoCountdownRunning and connectedDevice, which guard the callbacks so repeated
 * broadcasts for one transition report once.
 */
package com.fz.childmodule.justalk.mtc.sdk;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothProfile.ServiceListener;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * TargetApi only tells lint that API 11 calls are intended; the SDK_INT checks inside each method
 * decide at run time which path executes.
 */
@TargetApi(11)
public abstract class MtcBluetooth {
   /**
    * Only one group of fields is built: below Honeycomb aclReceiver and scoTimer, otherwise
    * profileListener and profileTimer. The other group stays null, so every later method repeats
    * the same SDK check before it touches a timer or receiver.
    */
   public MtcBluetooth(Context context) {
       this.context = context;
       this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
       this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);

       if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
           this.aclReceiver = new BroadcastReceiver() {
               @Override
               public void onReceive(Context context, Intent intent) {
                   String action = intent.getAction();

                   // Only hands-free and wearable-headset class devices count; other ACL links are
                   // logged and ignored. connectedDevice is overwritten by each matching device,
                   // but onDeviceConnected fires only for the first one until a disconnect clears
                   // deviceConnected.
                   if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                       BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                       BluetoothClass bc = device.getBluetoothClass();

                       if (bc != null) {
                           int deviceClass = bc.getDeviceClass();

                           if ((deviceClass == BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE)
                               || (deviceClass == BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET)
                           ) {
                               connectedDevice = device;

                               // 蓝牙设备已连接
                               if (!deviceConnected) {
                                   deviceConnected = true;
                                   onDeviceConnected(device.getAddress(), device.getName());
                               }
                           }
                       }
                       Log.d(TAG, device.getName() + " connected");
                   } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                       Log.d(TAG, "Headset disconnected");

                       // Any ACL disconnect, whatever the device class, cancels the retry timer
                       // and drops to normal audio mode. It then reports connectedDevice's
                       // address, or defaultAddress when the device was known only from an SCO
                       // connection.
                       if (scoCountdownRunning) { // 连接倒计时正在进行
                           scoCountdownRunning = false;
                           scoTimer.cancel();
                       }

                       audioManager.setMode(AudioManager.MODE_NORMAL); // 正常声效模式

                       if (deviceConnected) {
                           deviceConnected = false;
                           onDeviceDisconnected(
                               connectedDevice != null ? connectedDevice.getAddress() : defaultAddress
                           );
                       }

                       connectedDevice = null;
                   } else if (action.equals(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED)) {
                       // -1 is what is read when the extra is absent, and it matches neither
                       // handled state, so such a broadcast does nothing.
                       int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);

                       if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
                           // Sco已连接

                           if (scoPending) { // 挂起SCO连接完成
                               // startBluetooth arms scoPending, and the first SCO connection
                               // after start can arrive before any ACL broadcast; in that case the
                               // device is reported as defaultAddress and defaultName.
                               scoPending = false;

                               if (!deviceConnected) { // 还未接到ACL连接
                                   // Sco已连接, 但尚未接到ACL连接
                                   deviceConnected = true;
                                   onDeviceConnected(defaultAddress, defaultName);
                               }
                           }

                           // Connecting ends the retry countdown; scoConnected makes
                           // onAudioConnected fire once per connection even if the state is
                           // broadcast again.
                           if (scoCountdownRunning) { // 连接倒计时正在进行
                               scoCountdownRunning = false;
                               scoTimer.cancel();
                           }

                           if (!scoConnected) {
                               scoConnected = true;
                               onAudioConnected();
                           }
                           Log.d(TAG, "Sco connected");
                       } else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
                           Log.d(TAG, "Sco disconnected");

                           // While scoPending is still true, no SCO connection has been seen since
                           // start(), so a disconnected state is ignored instead of forcing SCO
                           // off and firing onAudioDisconnected.
                           if (!scoPending) { // 没有挂起的SCO连接
                               audioManager.stopBluetoothSco();
                               audioManager.setBluetoothScoOn(false);

                               if (scoConnected) {
                                   scoConnected = false;
                                   onAudioDisconnected();
                               }
                           }
                       }
                   }
               }
           };

           // The countdown runs ten seconds and ticks every second, and each tick asks for SCO
           // again, so roughly ten attempts are made. connectToDevice starts it; an SCO connection
           // or an ACL disconnect cancels it, and onFinish gives up and restores normal mode.
           this.scoTimer = new CountDownTimer(10 * 1000, 1000) {
               @Override
               public void onFinish() {
                   scoCountdownRunning = false;
                   audioManager.setMode(AudioManager.MODE_NORMAL);

                   Log.d(TAG, "\nonFinish fail to connect to headset audio");
               }

               @Override
               public void onTick(long millisUntilFinished) {
                   // 建立声音连接
                   audioManager.setBluetoothScoOn(true);
                   audioManager.startBluetoothSco();

                   Log.d(TAG, "\nonTick start bluetooth Sco");
               }
           };
       } else { // 版本不低于3.0
           // Runs when the getProfileProxy request made by startBluetooth11 binds the headset
           // service.
           this.profileListener = new ServiceListener() {
               @TargetApi(11)
               @Override
               public void onServiceConnected(int profile, BluetoothProfile proxy) {
                   Log.d(TAG, "Profile listener onServiceConnected");

                   // The bind is asynchronous. If stop() cleared started before it completed, the
                   // proxy is closed at once instead of being kept.
                   if (!started) {
                       bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, proxy);
                       return;
                   }

                   headset = (BluetoothHeadset)proxy;

                   // Headsets already connected when the proxy binds are reported here.
                   // knownDevices stops a second report when a later connection-state broadcast
                   // names the same device.
                   List<BluetoothDevice> devices = headset.getConnectedDevices();
                   Iterator<BluetoothDevice> iterator = devices.iterator();
                   while (iterator.hasNext()) {
                       BluetoothDevice bluetoothDevice = iterator.next();
                       if (! knownDevices.contains(bluetoothDevice)) {
                           knownDevices.add(bluetoothDevice);

                           onDeviceConnected(bluetoothDevice.getAddress(), bluetoothDevice.getName());
                       }
                   }

                   // A new receiver is made on each bind; stopBluetooth11 unregisters and nulls
                   // it, so a rebind after onServiceDisconnected starts fresh.
                   profileReceiver = new BroadcastReceiver() {
                       @TargetApi(11)
                       @Override
                       public void onReceive(Context context, Intent intent) {
                           String action = intent.getAction();

                           if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) { // 连接状态改变

                               // A missing state extra is read as disconnected.
                               int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_DISCONNECTED);
                               BluetoothDevice  bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                               Log.d(TAG, "\nAction = " + action + "\nState = " + state);

                               if (state == BluetoothHeadset.STATE_CONNECTED) { // 设备已连接

                                   if (! knownDevices.contains(bluetoothDevice)) { // 找到新的设备
                                       knownDevices.add(bluetoothDevice);

                                       onDeviceConnected(bluetoothDevice.getAddress(), bluetoothDevice.getName());
                                   }
                               } else if (state == BluetoothHeadset.STATE_DISCONNECTED) { // 设备已断开连接

                                   // Only the device picked by connectToDevice has its countdown
                                   // cancelled and its reference cleared. Any device in
                                   // knownDevices is removed and reported as disconnected.
                                   if (bluetoothDevice.equals(connectedDevice)) { // 连接为指定已连接设备
                                       if (scoCountdownRunning) {
                                           scoCountdownRunning = false;
                                           profileTimer.cancel();
                                       }

                                       // 置被连接设备为空
                                       connectedDevice = null;
                                   }

                                   if (knownDevices.contains(bluetoothDevice)) {
                                       knownDevices.remove(bluetoothDevice);

                                       // 蓝牙设备已断开连接
                                       onDeviceDisconnected(bluetoothDevice.getAddress());
                                   }

                               }

                           } else { // 音频状态改变

                               // This branch handles ACTION_AUDIO_STATE_CHANGED, the only other
                               // action the receiver is registered for.
                               int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_AUDIO_DISCONNECTED);
                               Log.d(TAG, "\nAction = " + action + "\nState = " + state);

                               if (state == BluetoothHeadset.STATE_AUDIO_CONNECTED) { // 设备已连接

                                   Log.d(TAG, "\nHeadset audio connected");

                                   if (scoCountdownRunning) {
                                       // 连接已建立，撤消设备连接倒计时
                                       scoCountdownRunning = false;
                                       profileTimer.cancel();
                                   }

                                   if (!scoConnected) {
                                       scoConnected = true;
                                       onAudioConnected();
                                   }
                               } else if (state == BluetoothHeadset.STATE_AUDIO_DISCONNECTED) { // 设备已断开连接

                                   // Below API 18, SCO is stopped through AudioManager. From API
                                   // 18 on, the headset's stopScoUsingVirtualVoiceCall is looked
                                   // up by reflection and called for connectedDevice, and any
                                   // failure is only printed. The same split recurs in
                                   // profileTimer, stopBluetooth11, disconnectHeadset and
                                   // connectToDevice.
                                   if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                                       audioManager.stopBluetoothSco();
                                       audioManager.setBluetoothScoOn(false);
                                   } else {
                                       try {
                                           Method method = headset.getClass().getDeclaredMethod("stopScoUsingVirtualVoiceCall", BluetoothDevice.class);
                                           method.invoke(headset, connectedDevice);
                                       } catch (Exception e) {
                                           e.printStackTrace();
                                       }
                                   }

                                   if (scoConnected) {
                                       scoConnected = false;
                                       onAudioDisconnected();
                                   }

                                   Log.d(TAG, "Headset audio disconnected");
                               }

                           }
                       }
                   };
                   // The same receiver is registered once per action; the single
                   // unregisterReceiver call in stopBluetooth11 removes both registrations.
                   context.registerReceiver(profileReceiver, new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED));
                   context.registerReceiver(profileReceiver, new IntentFilter(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED));
               }

               @Override
               public void onServiceDisconnected(int profile) {
                   Log.d(TAG, "Profile listener onServiceDisconnected");

                   // If the profile service goes away, all state is torn down and started is
                   // cleared so that start() can bind again.
                   stopBluetooth11();
                   started = false;
               }
           };

           // Same ten-second retry with one-second ticks as scoTimer, but for the profile path.
           // Each tick starts SCO for connectedDevice, and onFinish only clears the flag, leaving
           // the audio mode untouched.
           this.profileTimer = new CountDownTimer(10*1000, 1000) {
               @Override
               public void onFinish() {
                   scoCountdownRunning = false;

                   Log.d(TAG, "\nonFinish fail to connect to headset audio");
               }

               @TargetApi(11)
               @Override
               public void onTick(long millisUntilFinished) {
                   // 建立声音连接
                   if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                       audioManager.startBluetoothSco();
                       audioManager.setBluetoothScoOn(true);
                   } else {
                       try {
                           Method method = headset.getClass().getDeclaredMethod("startScoUsingVirtualVoiceCall", BluetoothDevice.class);
                           method.invoke(headset, connectedDevice);
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                   }

                   Log.d(TAG, "onTick startVoiceRecognition");
               }
           };
       }
   }

   private static final String TAG = "MtcBluetooth";

   /** 蓝牙适配器 */
   private BluetoothAdapter bluetoothAdapter = null;
   /** 耳机实例 */
   private BluetoothHeadset headset = null;
   /** 当前被连接设备 */
   private BluetoothDevice connectedDevice = null;
   /** 已连接的耳机设备 */
   private HashSet<BluetoothDevice> knownDevices = new HashSet<BluetoothDevice>();
   /** Context */
   protected Context context;
   /** 声音管理 */
   private AudioManager audioManager;
   /** 设备连接状态 */
   private boolean deviceConnected;
   /** 是否在等待首次Sco连接 */
   private boolean scoPending;
   /** Sco连接是否已建立 */
   private boolean scoConnected;
   /** 缺省地址 */
   private final String defaultAddress = "00::00:00::00";
   /** 缺省蓝牙设备名称 */
   private final String defaultName = "Bluetooth Headset";

   /** 广播接收实例 */
   private BroadcastReceiver aclReceiver = null;
   /** 蓝牙是否已启动 */
   private boolean started;
   /** 蓝牙连接倒计时是否已启动 */
   private boolean scoCountdownRunning;


   /**
    * 蓝牙设备已连接
    * @param address 设备地址
    * @param name 设备名称
    */
   public abstract void onDeviceConnected(String address, String name);
   /**
    * 蓝牙设备已断开连接
    * @param address 设备地址
    */
   public abstract void onDeviceDisconnected(String address);
   /** 蓝牙音频已连接 */
   public abstract void onAudioConnected();
   /** 蓝牙音频已断开连接 */
   public abstract void onAudioDisconnected();


   /**
    * Returns false when there is no adapter or the platform cannot run SCO outside a call.
    * Otherwise it registers aclReceiver for three actions and arms scoPending; its result becomes
    * started.
    */
   private boolean startBluetooth() {
       Log.d(TAG, "startBluetooth");

       if ( (bluetoothAdapter == null) || (! audioManager.isBluetoothScoAvailableOffCall()) ) {
           return false;
       }

       // 注册ACL连接广播
       context.registerReceiver(aclReceiver, new IntentFilter(BluetoothDevice.ACTION_ACL_CONNECTED));
       // 注册ACL断开连接广播
       context.registerReceiver(aclReceiver, new IntentFilter(BluetoothDevice.ACTION_ACL_DISCONNECTED));
       // 注册Sco状态改变广播
       context.registerReceiver(aclReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED));

       scoPending = true;

       return true;
   }

   @TargetApi(11)
   private boolean startBluetooth11() {
       Log.d(TAG, "startBluetooth11");

       if ( (bluetoothAdapter == null) || (! audioManager.isBluetoothScoAvailableOffCall()) ) {
           return false;
       }

       return bluetoothAdapter.getProfileProxy(context, profileListener, BluetoothProfile.HEADSET);
   }

   /**
    * stop() calls this only while started is true, which below API 11 means startBluetooth
    * registered aclReceiver. It cancels any retry and forces SCO off and normal mode.
    */
   private void stopBluetooth() {
       Log.d(TAG, "stopBluetooth");

       if (scoCountdownRunning) {
           scoCountdownRunning = false;
           scoTimer.cancel();
       }

       // 清注册广播
       context.unregisterReceiver(aclReceiver);

       audioManager.stopBluetoothSco();
       audioManager.setMode(AudioManager.MODE_NORMAL); // 正常声效模式
       audioManager.setBluetoothScoOn(false);
   }

   @TargetApi(11)
   protected void stopBluetooth11() {
       Log.d(TAG, "stopBluetooth11");

       if (scoCountdownRunning) {
           scoCountdownRunning = false;
           profileTimer.cancel();
       }

       if (profileReceiver != null) {
           context.unregisterReceiver(profileReceiver);
           profileReceiver = null;
       }

       if (headset != null) {
           if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
               audioManager.stopBluetoothSco();
               audioManager.setBluetoothScoOn(false);
           } else {
               try {
                   Method method = headset.getClass().getDeclaredMethod("stopScoUsingVirtualVoiceCall", BluetoothDevice.class);
                   method.invoke(headset, connectedDevice);
               } catch (Exception e) {
                   e.printStackTrace();
               }
           }

           bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, headset);
           headset = null;
       }
   }

   /**
    * 断开耳机连接
    * @return 是否有耳机连接被断开
    */
   public boolean disconnectHeadset() {
       // Returns false when no headset is connected; otherwise it cancels any pending retry and
       // stops SCO if it is up. onAudioDisconnected is not called here but by the audio-state
       // receiver. Below API 11 the device stays marked connected. On the profile path
       // connectedDevice is cleared, so connectToDevice must pick a device again.
       if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {

           if (! deviceConnected) { // 未连接蓝牙设备
               return false;
           }

           if (scoCountdownRunning) {
               scoCountdownRunning = false;
               scoTimer.cancel();
           }

           if (scoConnected) {
               audioManager.stopBluetoothSco();
               audioManager.setBluetoothScoOn(false);
           }
       } else {
           if (connectedDevice == null) {
               return false;
           }

           if (scoCountdownRunning) {
               scoCountdownRunning = false;
               profileTimer.cancel();
           }

           if (scoConnected) {
               if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                   audioManager.stopBluetoothSco();
                   audioManager.setBluetoothScoOn(false);
               } else {
                   try {
                       Method method = headset.getClass().getDeclaredMethod("stopScoUsingVirtualVoiceCall", BluetoothDevice.class);
                       method.invoke(headset, connectedDevice);
                   } catch (Exception e) {
                       e.printStackTrace();
                   }
               }
           }

           connectedDevice = null;
       }

       return true;
   }

   /**
    * 启动蓝牙功能
    * @return 是否成功
    */
   public boolean start() {
       // started is set true before the helper runs and then replaced by its result, so a failed
       // start leaves it false and a later call can retry. Example: no adapter, so
       // startBluetooth11 returns false and start() returns false.
       if (! started) {
           started = true;

           if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
               started = startBluetooth();
           } else {
               started = startBluetooth11();
           }
       }

       return started;
   }

   /**
    * 停用蓝牙功能
    */
   public void stop() {
       // started is cleared first, so a proxy bind that completes afterwards is closed in
       // onServiceConnected.
       if (started) {
           started = false;

           if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
               stopBluetooth();
           } else {
               stopBluetooth11();
           }
       }
   }

   /**
    * 连接到指定设备
    * @param address
    *        设备地址
    * @return 是否成功
    */
   public boolean connectToDevice(String address) {
       // Below API 11 the address is ignored. A connected headset with no SCO countdown or link is
       // required. The method then switches to in-call mode and starts scoTimer, whose ticks
       // request SCO; true means only that the attempt began.
       if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {

           if ( (! deviceConnected) || scoCountdownRunning || scoConnected) {
               return false;
           }

           // 启动Sco连接, 倒计时
           audioManager.setMode(AudioManager.MODE_IN_CALL); // 通话声效模式
           scoCountdownRunning = true;
           scoTimer.start();

           Log.d(TAG, "Start link count down");

           return true;
       } else {

           // On the profile path, a different current device first has its countdown and SCO
           // stopped. knownDevices is then searched by address, and a match becomes
           // connectedDevice and starts profileTimer. Example: SCO is up on A and B is requested;
           // A's SCO stops, B is found, and the call returns true. An unknown address returns
           // false.
           if (connectedDevice != null) {
               // Asking again for the current device returns true without restarting anything
               // while it is still connecting or connected.
               if (connectedDevice.getAddress().equals(address) && (scoCountdownRunning || scoConnected)) {
                   return true;
               }

               if (scoCountdownRunning) {
                   // 撤消当前设备的连接倒计时
                   scoCountdownRunning = false;
                   profileTimer.cancel();
               }

               if (scoConnected) {
                   if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                       audioManager.stopBluetoothSco();
                       audioManager.setBluetoothScoOn(false);
                   } else {
                       try {
                           Method method = headset.getClass().getDeclaredMethod("stopScoUsingVirtualVoiceCall", BluetoothDevice.class);
                           method.invoke(headset, connectedDevice);
                       } catch (Exception e) {
                           e.printStackTrace();
                       }
                   }
               }

               connectedDevice = null;
           }

           if (! scoCountdownRunning) {

               Iterator<BluetoothDevice> iterator = knownDevices.iterator();

               while (iterator.hasNext()) {
                   BluetoothDevice bluetoothDevice = iterator.next();
                   if (bluetoothDevice.getAddress().equals(address)) {
                       connectedDevice = bluetoothDevice;

                       scoCountdownRunning = true;
                       profileTimer.start();

                       Log.d(TAG, "Start link count down");

                       return true;
                   }
               }
           }

           return false;
       }
   }




   // used below API 11
   /** 连接超时timer */
   private CountDownTimer scoTimer = null;

   // used for version 3.* +
   /** 服务监听器 */
   private ServiceListener profileListener = null;
   /** 广播接收实例 */
   private BroadcastReceiver profileReceiver = null;
   /** 连接超时timer */
   private CountDownTimer profileTimer = null;
}
