// Stand-in for the addapp pickers' cn.addapp.pickers.entity.County (not served by any registry): only the members Duta calls.
package cn.addapp.pickers.entity;

public class County extends Area {
}
