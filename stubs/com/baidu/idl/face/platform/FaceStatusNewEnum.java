// Stand-in for Baidu's face SDK (com.baidu.idl.face.platform, device-bound liveness service, not served by any
// registry): only the states Duta reads.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK,
    DetectRemindCodeTimeout,
    FaceLivenessActionCodeTimeout
}
