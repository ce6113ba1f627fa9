package com.mitario.cloudshow.entity;

/**
 * No fields, so an instance carries no data. MyLaveMsgActivity binds this class to DingYueHolder,
 * which expects a DingYueEntity, so a row of that list cannot be shown.
 */
public class MenuEntity {
}
