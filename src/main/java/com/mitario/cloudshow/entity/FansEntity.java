/*
 * Declares FansEntity with no fields or methods, so instances carry no data.
 */
package com.mitario.cloudshow.entity;

public class FansEntity {
}
