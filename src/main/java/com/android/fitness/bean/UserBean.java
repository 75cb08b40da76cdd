package com.android.fitness.bean;

import java.io.Serializable;

/**
 * A user of the app.
 */
public class UserBean implements Serializable {
}
