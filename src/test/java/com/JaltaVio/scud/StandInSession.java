package com.JaltaVio.scud;

import oa.OaServer;

import org.junit.After;

/**
 * A test class that runs the app against the OA server stand-in. Touching Oa.server first sets the
 * address before the app's NetMsg loads; after each test the app's workers finish, so that no reply
 * of one test reaches the next one's screens.
 */
public abstract class StandInSession {
	protected static final OaServer server = Oa.server;

	@After
	public void settle() {
		Oa.settle();
	}
}
