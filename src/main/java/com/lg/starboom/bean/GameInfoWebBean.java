/*
 * Plain holder of three string fields; StarboomManger.showConsultDialog turns each non-null field
 * into a query parameter named after its property, so a null roleName is simply left off the URL.
 */
package com.lg.starboom.bean;

/** The player's details that the customer service page is opened with. */
public class GameInfoWebBean {
    private String roleId;
    private String roleName;
    private String serverId;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }
}
