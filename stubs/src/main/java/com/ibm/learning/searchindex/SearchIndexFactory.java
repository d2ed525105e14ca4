/*
 * Stand-in of the hosting learning server, not the server itself: one search index per name.
 */
package com.ibm.learning.searchindex;

import java.util.HashMap;
import java.util.Map;

public class SearchIndexFactory {

	private static final Map FACTORIES = new HashMap();

	private final SearchIndex index = new SearchIndex();

	private SearchIndexFactory() {
	}

	public static synchronized SearchIndexFactory getInstance(String name) {
		SearchIndexFactory factory = (SearchIndexFactory) FACTORIES.get(name);
		if (factory == null) {
			factory = new SearchIndexFactory();
			FACTORIES.put(name, factory);
		}
		return factory;
	}

	public SearchIndex getIndex() {
		return this.index;
	}
}
