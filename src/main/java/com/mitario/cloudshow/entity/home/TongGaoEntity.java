/*
 * Declares an empty class with no fields or methods, so an instance carries no data.
 */
package com.mitario.cloudshow.entity.home;

public class TongGaoEntity {
}
