/*
 * Stand-in of the hosting learning server, not the server itself: a search hit with its score.
 */
package com.ibm.learning.searchindex;

public class ScoredDocument {

	private final DocumentField[] fields;

	private final float score;

	public ScoredDocument(DocumentField[] fields, float score) {
		this.fields = fields;
		this.score = score;
	}

	public DocumentField[] getFields() {
		return this.fields;
	}

	public float getScore() {
		return this.score;
	}
}
