package neuron.solutions.pk.careerguidance.features.authentication;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import c.c.a.b.k.c_2;
import c.c.a.b.k.h;
import c.c.b.l.d_2;
import com.google.firebase.database.FirebaseDatabase;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Listener for a sign-in task that records this device's messaging registration id once sign-in
 * succeeds.
 */
public class SignInResultNotifier implements c_2<d_2> {
    public Context mContext;
    public SharedPreferences pref;

    public SignInResultNotifier(Context context) {
        mContext = context.getApplicationContext();
    }

    public SharedPreferences getPref(){
        if(pref == null){
            pref = mContext.getSharedPreferences("AppPref",Context.MODE_PRIVATE);
        }
        return pref;
    }

    @Override
    public void onComplete(h<d_2> task) {
        // Only a successful sign-in task writes anything; a failed one is ignored.
        if (task.d()) {
            // Store the device registration id under this device's entry in "Users"
            String androidId = getPref().getString("android_id",Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));
            // The first id seen is kept in preferences, so later sign-ins keep writing under the
            // same "Users" entry even if the system value changes.
            if(!getPref().contains("android_id")){
                getPref().edit().putString("android_id",androidId).apply();
            }
            FirebaseDatabase.c().b().a("Users").a(androidId).a("device_registration_id").a((Object) FirebaseInstanceId.i().a());

        }
    }
}
