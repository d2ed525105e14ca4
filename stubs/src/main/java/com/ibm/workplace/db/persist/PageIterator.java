/*
 * Stand-in of the hosting learning server, not the server itself: rows handed out in pages.
 */
package com.ibm.workplace.db.persist;

import java.sql.SQLException;
import java.util.List;

public class PageIterator {

	private final String[] columns;

	private final List rows;

	private final int pageSize;

	/** The page last handed out; -1 before the first. */
	private int page = -1;

	public PageIterator(String[] columns, List rows, int pageSize) {
		this.columns = columns;
		this.rows = rows;
		this.pageSize = pageSize;
	}

	public boolean hasNextPage() {
		return (this.page + 1) * this.pageSize < this.rows.size();
	}

	public RowSet getNextPage() throws SQLException, MappingException {
		this.page++;
		int from = this.page * this.pageSize;
		return new RowSet(this.columns, this.rows.subList(from,
				Math.min(from + this.pageSize, this.rows.size())));
	}

	public void setCurrentPageNum(int page) {
		this.page = page;
	}
}
