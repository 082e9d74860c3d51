package com.norvinor.sdk.model;

/**
 * 游戏角色资料
 */
public class RoleUserInfo {
    private String roleId;
    private String roleName;
    private String serverId;
    private String serverName;
    private long roleCreateTime;
    private int roleGender;
    private String roleLevel;
    private String coin;
    private String gems;
    private String currency;
    private String vipLevel;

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

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public long getRoleCreateTime() {
        return roleCreateTime;
    }

    public int getRoleGender() {
        return roleGender;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public String getCoin() {
        return coin;
    }

    public String getGems() {
        return gems;
    }

    public String getCurrency() {
        return currency;
    }

    public String getVipLevel() {
        return vipLevel;
    }
}
