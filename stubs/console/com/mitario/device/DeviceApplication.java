package com.mitario.device;

import com.facebook.soloader.SoLoader;
import com.mitario.cloudshow.CloudShowApplication;

/**
 * Stands in for the phone's side of the app start: the Android host here is Robolectric, which gives no
 * native library folder, so SoLoader is put in test mode before the app's own Application runs.
 */
public class DeviceApplication extends CloudShowApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
