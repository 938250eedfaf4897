/*
 * Implements the privileged-API interface without performing any device operation. Every
 * overridden method routes to the private executeCommand, which reduces the command code by a
 * key-dependent modulus and returns false or null from the case it reaches. No fields are kept, so
 * calls need no particular order.
 */
package com.zebra.mdna.enterprisehomescreen.privapis;

import android.content.Context;

import java.util.ArrayList;

import vo.KeySource;

public class BasePrivAPILegacy extends BasePrivAPI
{
    public BasePrivAPILegacy(IPrivAPIReadyCallback callback, Context context)
    {
    }

    /**
     * Passes the command and its argument array to executeCommand unchanged, so generic callers
     * get the same results as the typed methods.
     */
    @Override
    public Object dispatch(int command, Object... args)
    {
        return executeCommand(command, args);
    }

    // The legacy implementation supports none of the privileged operations: each command reports failure.
    private Object executeCommand(int command, Object... args)
    {
        // The divisor comes from KeySource.getKey() at run time, so which case a command reaches
        // depends on that key. A negative command gives a non-positive remainder and falls to
        // default.
        switch (command % (0xe326516d ^ KeySource.getKey())) {
            case 5:
                return false;
            case 6:
                return null;
            // Cases that read arguments cast them first. A missing argument throws
            // ArrayIndexOutOfBoundsException and a wrong type throws ClassCastException, instead
            // of returning false.
            case 7:
                ((Boolean)args[0]).booleanValue();
                return false;
            case 8:
                ((Integer)args[0]).intValue();
                return false;
            case 9:
                String str = (String)args[0];
                ((Boolean)args[1]).booleanValue();
                return false;
            case 10:
                ArrayList<String> appList = (ArrayList<String>)args[0];
                ((Boolean)args[1]).booleanValue();
                return false;
            case 11:
                return false;
            case 12:
                ((Integer)args[0]).intValue();
                return false;
            case 13:
                return false;
            default:
                return null;
        }
    }

    /**
     * Each typed method sends a fixed command code with its arguments and unboxes the returned
     * Object to boolean.
     */
    @Override
    public boolean disableRecentAppsButton(int flag)
    {
        return (boolean)executeCommand(77000, flag);
    }

    @Override
    public boolean restrictSystemSettings(int flag)
    {
        return (boolean)executeCommand(115500, flag);
    }

    @Override
    public boolean disableADB(boolean flag)
    {
        return (boolean)executeCommand(230983, flag);
    }

    @Override
    public boolean enableDisableApp(String packageName, boolean enable)
    {
        return (boolean)executeCommand(187677, packageName, enable);
    }

    @Override
    public boolean clearRecentAppList()
    {
        return (boolean)executeCommand(105869);
    }

    @Override
    public boolean enableDisableApps(ArrayList<String> appList, boolean isEnable)
    {
        return (boolean)executeCommand(98656, appList, isEnable);
    }

    @Override
    public boolean systemReboot()
    {
        return (boolean)executeCommand(149185);
    }

    /**
     * The result is discarded, since this method returns nothing.
     */
    @Override
    public void deinitConnection() { executeCommand(9630); }

    @Override
    public boolean grantSystemUIPermission() { return (boolean)executeCommand(38507); }
}
