/*
 * Captures HashMap<Integer, ArrayList<String>> for Gson, whose generic arguments erasure would
 * otherwise drop.
 */
package com.zenvalio.fxmobile.view.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class MainActivityTypeToken extends TypeToken<HashMap<Integer, ArrayList<String>>> {
}
