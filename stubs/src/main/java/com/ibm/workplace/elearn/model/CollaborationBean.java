/*
 * Stand-in of the hosting learning server, not the server itself: a collaboration space of a record: its chat server and its discussion
 * space on a collaboration server.
 */
package com.ibm.workplace.elearn.model;

import com.ibm.workplace.elearn.service.HostStore;

import java.util.Objects;

public class CollaborationBean {

	public String referenceId;
	public String chatServerId;
	public String discussionNcsInstanceId;
	public String discussionServerId;
	public String spaceName;

	public void setDiscussionNcsInstanceId(String discussionNcsInstanceId) {
		this.discussionNcsInstanceId = discussionNcsInstanceId;
	}

	public void setDiscussionServerId(String discussionServerId) {
		this.discussionServerId = discussionServerId;
	}

	public String getChatServerId() {
		return this.chatServerId;
	}

	/**
	 * @return the name of the stored space with this instance and server id, or null
	 */
	public String getCollaborationSpaceName() {
		for (Object each : HostStore.get().collaborations) {
			CollaborationBean space = (CollaborationBean) each;
			if (Objects.equals(space.discussionNcsInstanceId, this.discussionNcsInstanceId)
					&& Objects.equals(space.discussionServerId, this.discussionServerId)) {
				return space.spaceName;
			}
		}
		return null;
	}
}
