/*
 * Stand-in of the hosting learning server, not the server itself: a full-text index kept in
 * memory by Lucene. Each document has a key, stored fields and a searchable text.
 */
package com.ibm.learning.searchindex;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.StoredField;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.index.IndexableField;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.store.ByteBuffersDirectory;

public class SearchIndex {

	private static final String KEY = "key";

	private static final String TEXT = "text";

	private final StandardAnalyzer analyzer = new StandardAnalyzer();

	private final IndexWriter writer;

	SearchIndex() {
		try {
			this.writer = new IndexWriter(new ByteBuffersDirectory(),
					new IndexWriterConfig(this.analyzer));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Adds the document under the key, replacing the one it had.
	 */
	public void index(String key, DocumentField[] fields, String text) throws IOException {
		Document document = new Document();
		document.add(new StringField(KEY, key, Field.Store.NO));
		for (int i = 0; i < fields.length; i++) {
			document.add(new StoredField(fields[i].getName(), fields[i].getValue()));
		}
		document.add(new TextField(TEXT, text, Field.Store.NO));
		this.writer.updateDocument(new Term(KEY, key), document);
	}

	public void remove(String key) throws IOException {
		this.writer.deleteDocuments(new Term(KEY, key));
	}

	public void clear() throws IOException {
		this.writer.deleteAll();
	}

	/**
	 * @param query a query in Lucene's query syntax over the searchable text
	 * @return the hits, best first
	 * @throws IOException also when the query cannot be parsed
	 */
	public ScoredDocument[] search(String query) throws IOException {
		Query parsed;
		try {
			parsed = new QueryParser(TEXT, this.analyzer).parse(query);
		} catch (ParseException e) {
			throw new IOException("error.SEARCH_QUERY_INVALID", e);
		}
		try (DirectoryReader reader = DirectoryReader.open(this.writer)) {
			IndexSearcher searcher = new IndexSearcher(reader);
			ScoreDoc[] hits = searcher.search(parsed, Math.max(1, reader.numDocs())).scoreDocs;
			ScoredDocument[] documents = new ScoredDocument[hits.length];
			for (int i = 0; i < hits.length; i++) {
				List fields = new ArrayList();
				for (IndexableField field : searcher.storedFields().document(hits[i].doc)) {
					fields.add(new DocumentField(field.name(), field.stringValue()));
				}
				documents[i] = new ScoredDocument((DocumentField[]) fields
						.toArray(new DocumentField[0]), hits[i].score);
			}
			return documents;
		}
	}
}
