/*
 * Declares an empty class with no fields and no methods beyond those of Object.
 */
package zl.com.baoanapp.entity;

public class DateArray {
}
