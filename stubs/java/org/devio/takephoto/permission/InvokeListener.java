package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

/** Stand-in for the TakePhoto library (not served): asked before each TakePhoto call runs. */
public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
