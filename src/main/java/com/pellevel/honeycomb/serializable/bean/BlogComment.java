/*
 * A plain Serializable holder for one comment on a post: its ids, text, creation time, author, a
 * relay comment id, a relay customer and extra arguments. Unlike the other beans here it has no
 * JSON methods, so its fields are filled only through the setters.
 */
package com.pellevel.honeycomb.serializable.bean;

import com.pellevel.honeycomb.serializable.StringMap;

import java.io.Serializable;
import java.util.Date;

public class BlogComment implements Serializable {

	private static final long serialVersionUID = 1L;
	private long commentId;
	private long blogId;
	private String content;
	private Date createTime;
	/**
	 * args starts as an empty StringMap, so getArgs returns a usable map until setArgs replaces
	 * it, possibly with null.
	 */
	private StringMap args = new StringMap();
	private Customer customer;
	/**
	 * relayCommentId stays 0 unless setRelayCommentId is called, and relayCustomer likewise stays
	 * null until it is set.
	 */
	private long relayCommentId;
	private Customer relayCustomer;

	public StringMap getArgs() {
		return args;
	}

	public long getBlogId() {
		return blogId;
	}

	public long getCommentId() {
		return commentId;
	}

	public String getContent() {
		return content;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public Customer getCustomer() {
		return customer;
	}

	public long getRelayCommentId() {
		return relayCommentId;
	}

	public Customer getRelayCustomer() {
		return relayCustomer;
	}

	public void setArgs(StringMap args) {
		this.args = args;
	}

	public void setBlogId(long blogId) {
		this.blogId = blogId;
	}

	public void setCommentId(long commentId) {
		this.commentId = commentId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setCustomer(Customer customer) {
		this.customer = customer;
	}

	public void setRelayCommentId(long relayCommentId) {
		this.relayCommentId = relayCommentId;
	}

	public void setRelayCustomer(Customer relayCustomer) {
		this.relayCustomer = relayCustomer;
	}

}
