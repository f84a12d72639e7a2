/*
 * Runs when a Firebase sign-in task completes. On success it works out this device's id and writes
 * the current messaging token to Users/<id>/device_registration_id in the Realtime Database. The
 * first time, it also caches that id in the "AppPref" preferences under "android_id". A failed
 * task does nothing.
 */
package neuron.solutions.pk.careerguidance.features.authentication;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.database.FirebaseDatabase;

import com.google.firebase.iid.FirebaseInstanceId;

public class SignInResultNotifier implements OnCompleteListener<AuthResult> {
    public Context mContext;
    public SharedPreferences pref;

    public SignInResultNotifier(Context context) {
        // Keeps only the application context, so the listener holds no reference to the caller's
        // activity.
        mContext = context.getApplicationContext();
    }

    public SharedPreferences getPref(){
        if(pref == null){
            pref = mContext.getSharedPreferences("AppPref",Context.MODE_PRIVATE);
        }
        return pref;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            // Store the device registration id under this device's entry in "Users"
            String androidId = getPref().getString("android_id",Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));
            // The cached id wins over the system ANDROID_ID, which is only the fallback default.
            // It is stored just once, so later sign-ins keep reusing the first value.
            if(!getPref().contains("android_id")){
                getPref().edit().putString("android_id",androidId).apply();
            }
            FirebaseDatabase.getInstance().getReference().child("Users").child(androidId).child("device_registration_id").setValue(FirebaseInstanceId.getInstance().getToken());

        }
    }
}
