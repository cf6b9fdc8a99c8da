/*
 * Memberless Model that AppConfig.init installs as the default provider.
 */
package com.cyriro.model;

public class DefaultModel extends BaseModel {

}
