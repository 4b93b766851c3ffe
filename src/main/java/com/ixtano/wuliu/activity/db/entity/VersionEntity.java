/*
 * Serializable app version info: version string, download address, and is_force kept as a string.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class VersionEntity implements Serializable {
    public String version;
    public String download;
    public String is_force;
}
