/*
 * Two selectable configuration values, DEVELOP and ONLINE, with no fields.
 */
package cn.galvetor.fltv.configs;

public enum UrlConfigs {
    DEVELOP,
    ONLINE
}
