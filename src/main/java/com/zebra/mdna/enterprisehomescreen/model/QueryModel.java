package com.zebra.mdna.enterprisehomescreen.model;

/**
 * Query wire object; the callers only create it.
 */
public class QueryModel {
}
