/*
 * Lets a host check and open view intents and read a package's signing hash, all through the one
 * Context given at construction. DoesSupportUri can be called before OpenUri; the hash comes back
 * as Base64 text or null.
 */
package com.daldavex.armourynativedevice;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import java.security.MessageDigest;

public class NativeDeviceBridge
{

    private Context context;

    public NativeDeviceBridge(Context context)
    {
        this.context = context;
    }

    public int DoesSupportUri(String uri)
    {
        int UriEnabled = 0;
        try
        {
            final PackageManager pm = context.getPackageManager();
            final  Uri Dest = Uri.parse(uri);
            final Intent ViewIntent = new Intent(Intent.ACTION_VIEW, Dest);
            // Counts the activities that resolve ACTION_VIEW for the URI, so a scheme two
            // installed apps handle gives 2; any exception leaves 0.
            UriEnabled = pm.queryIntentActivities(ViewIntent,0).size();
        }
        catch(Exception e)
        {

        }
        return UriEnabled;
    }

    public void OpenUri(String uri)
    {
        final Uri Dest = Uri.parse(uri);
        final Intent ViewIntent = new Intent(Intent.ACTION_VIEW,Dest);
        // Nothing is caught here, so a URI no app handles makes startActivity throw
        // ActivityNotFoundException.
        context.startActivity(ViewIntent);
    }

    public String GetHashKey(String PackageName)
    {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    PackageName,
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures)
            {
                // The loop returns on its first pass, so only the first signature is hashed; "SHA"
                // is SHA-1, and its 20 bytes encode under DEFAULT as 28 characters plus a newline.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                byte[] hashKey = md.digest();
                return new String(Base64.encode(hashKey, Base64.DEFAULT));
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    // Reached when the package is unknown, the lookup throws, or no signature is listed.
    return null;
    }
}
