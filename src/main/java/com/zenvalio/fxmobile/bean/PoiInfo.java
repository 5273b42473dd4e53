package com.zenvalio.fxmobile.bean;

import RalsaVio.RalsaVioQueryServer.RalsaVioRegionalPoiBean;

/** A place search reply: the same items as the SDK's RalsaVioRegionalPoiBean. */
public class PoiInfo extends RalsaVioRegionalPoiBean {}
