/*
 * Handles the namecolour command for players: with no arguments it prints a help block, with one
 * argument it changes the sender's own stored colour code, and with two it changes another
 * player's code if the sender holds the nc.change.others permission. Colour names are matched
 * case-insensitively against a fixed list of fifteen names. Each name maps to an '&'-prefixed code
 * that is written into the PlayerNameColours store under the player's UUID string and saved at
 * once. A change only happens when the store already holds an entry for that UUID, and an unknown
 * colour name prints the help block instead.
 */
package org.ixrevan.namecolours.Commands;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.ixrevan.namecolours.Files.PlayerNameColours;

/**
 * Holds no state of its own; every call reads and writes the shared PlayerNameColours store
 * directly, so the single registered instance serves all senders.
 */
public class MainCommands implements CommandExecutor {
    /**
     * Called by Bukkit for each use of the command; it branches first on sender type, then on an
     * argument count of 0, 2 or 1, and each branch sends its own replies.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The pattern variable p is the sender as a Player, needed for its UUID and for replies;
        // any other sender, such as the console, gets the refusal in the final else.
        if (sender instanceof Player p) {
            // getName returns the registered command name rather than the typed label, so a call
            // through an alias still reaches these branches.
            if (cmd.getName().equalsIgnoreCase("namecolour")) {
                if (args.length == 0) {
                    // Help block: the empty strings give blank spacer lines around the heading and
                    // usage lines, and translateAlternateColorCodes turns each '&' plus code
                    // character into a real colour code, so &b and &3 colour the command and its
                    // description differently.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&3&lName Colour Commands:"));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/nc <colour> &3Set your own name color."));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/nc <colour> <username> &3Set the name colour a player by their username."));
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&',""));
                } else if (args.length == 2) {
                    // Two arguments are read as colour first and username second, e.g. "/nc gold
                    // <name>" gives args[0]="gold" and args[1]=<name>; the permission is checked
                    // before any lookup, so without it only the refusal at the end of this branch
                    // is sent.
                    if (p.hasPermission("nc.change.others")) {
                        // getOfflinePlayer by name returns an object even for a name that has
                        // never joined, so the checks below decide whether it can be used.
                        OfflinePlayer target = Bukkit.getOfflinePlayer(args[1]);
                        // Stays null when the name is rejected, and that null is what keeps the
                        // update block below from running.
                        UUID targetUUID = null;
                        // isOnline is checked as well, so a player connected right now is accepted
                        // even if hasPlayedBefore reports false for them.
                        if (target.hasPlayedBefore() || target.isOnline()) {
                            targetUUID = target.getUniqueId();
                        } else {
                            p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThis player has never joined before."));
                        }
                        // Needs both a resolved UUID and an existing store entry for it; if the
                        // UUID has no entry, the branch ends with no change and no message at all.
                        if (targetUUID != null && PlayerNameColours.get().contains(targetUUID.toString())) {
                            if (args[0].equalsIgnoreCase("white")) {
                                // Each colour branch does the same three steps: store the '&' code
                                // as plain text under the UUID string, save straight away so no
                                // change waits on a later call, then confirm to the sender; the
                                // stored value keeps the untranslated '&' form.
                                PlayerNameColours.get().set(targetUUID.toString(), "&f");
                                PlayerNameColours.save();
                                // The confirmation paints the colour word with the new code, e.g.
                                // &6Gold shows Gold in the colour just stored, then &3 restores
                                // the message colour for the closing full stop.
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3The name color of &b" + target.getName() + " &3has been set to &fWhite&3."));
                            } else if (args[0].equalsIgnoreCase("red")) {
                                PlayerNameColours.get().set(targetUUID.toString(), "&c");
                                PlayerNameColours.save();
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3The name color of &b" + target.getName() + " &3has been set to &cRed&3."));
                            } else if (args[0].equalsIgnoreCase("cyan")) {
                                PlayerNameColours.get().set(targetUUID.toString(), "&3");
                                PlayerNameColours.save();
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3The name color of &b" + target.getName() + " &3has been set to &3Cyan&3."));
                            } else if (args[0].equalsIgnoreCase("blue")) {
                                PlayerNameColours.get().set(targetUUID.toString(), "&9");
                                PlayerNameColours.save();
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3The name color of &b" + target.getName() + " &3has been set to &9Blue&3."));
                            } else if (args[0].equalsIgnoreCase("darkred")) {
                                PlayerNameColours.get().set(targetUUID.toString(), "&4");
                                PlayerNameColours.save();
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3The name color of &b" + target.getName() + " &3has been set to &4Dark Red&3."));
                            } else if (args[0].equalsIgnoreCase("gold")) {
                                PlayerNameColours.get().set(targetUUID.toString(), "&6");
                                PlayerNameColours.save();
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3The name color of &b" + target.getName() + " &3has been set to &6Gold&3."));
                            } else if (args[0].equalsIgnoreCase("yellow")) {
                                PlayerNameColours.get().set(targetUUID.toString(), "&e");
                                PlayerNameColours.save();
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3The name color of &b" + target.getName() + " &3has been set to &eYellow&3."));
                            } else if (args[0].equalsIgnoreCase("darkgreen")) {
                                PlayerNameColours.get().set(targetUUID.toString(), "&2");
                                PlayerNameColours.save();
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3The name color of &b" + target.getName() + " &3has been set to &2Dark Green&3."));
                            } else if (args[0].equalsIgnoreCase("green")) {
                                PlayerNameColours.get().set(targetUUID.toString(), "&a");
                                PlayerNameColours.save();
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3The name color of &b" + target.getName() + " &3has been set to &aGreen&3."));
                            } else if (args[0].equalsIgnoreCase("aqua")) {
                                PlayerNameColours.get().set(targetUUID.toString(), "&b");
                                PlayerNameColours.save();
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3The name color of &b" + target.getName() + " &3has been set to &bAqua&3."));
                            } else if (args[0].equalsIgnoreCase("lightpurple")) {
                                PlayerNameColours.get().set(targetUUID.toString(), "&d");
                                PlayerNameColours.save();
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3The name color of &b" + target.getName() + " &3has been set to &dLight Purple&3."));
                            } else if (args[0].equalsIgnoreCase("darkpurple")) {
                                PlayerNameColours.get().set(targetUUID.toString(), "&5");
                                PlayerNameColours.save();
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3The name color of &b" + target.getName() + " &3has been set to &5Dark Purple&3."));
                            } else if (args[0].equalsIgnoreCase("grey")) {
                                PlayerNameColours.get().set(targetUUID.toString(), "&7");
                                PlayerNameColours.save();
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3The name color of &b" + target.getName() + " &3has been set to &7Grey&3."));
                            } else if (args[0].equalsIgnoreCase("darkgrey")) {
                                PlayerNameColours.get().set(targetUUID.toString(), "&8");
                                PlayerNameColours.save();
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3The name color of &b" + target.getName() + " &3has been set to &8Dark Grey&3."));
                            } else if (args[0].equalsIgnoreCase("black")) {
                                PlayerNameColours.get().set(targetUUID.toString(), "&0");
                                PlayerNameColours.save();
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3The name color of &b" + target.getName() + " &3has been set to &0Black&3."));
                            } else {
                                // A colour name outside the fifteen listed, e.g. "purple", changes
                                // nothing and shows the same help block as a call with no
                                // arguments.
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&3&lName Colour Commands:"));
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/nc <colour> &3Set your own name color."));
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/nc <colour> <username> &3Set the name colour a player by their username."));
                                p.sendMessage(ChatColor.translateAlternateColorCodes('&',""));
                            }
                        }
                    } else {
                        // Sent for any two-argument call without nc.change.others, before the
                        // username or colour is looked at.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&cYou don't have the permission to change the name colour of other players."));
                    }
                } else if (args.length == 1 && PlayerNameColours.get().contains(p.getUniqueId().toString())) {
                    // Same colour table as the two-argument branch, in the same order, so a name
                    // added to one list must also be added to the other to keep both forms in
                    // step.
                    if (args[0].equalsIgnoreCase("white")) {
                        // Keyed by the sender's own UUID string, e.g. "/nc RED" matches red
                        // case-insensitively and stores "&c".
                        PlayerNameColours.get().set(p.getUniqueId().toString(), "&f");
                        PlayerNameColours.save();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your name color has been set to &fWhite&3."));
                    } else if (args[0].equalsIgnoreCase("red")) {
                        PlayerNameColours.get().set(p.getUniqueId().toString(), "&c");
                        PlayerNameColours.save();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your name color has been set to &cRed&3."));
                    } else if (args[0].equalsIgnoreCase("cyan")) {
                        PlayerNameColours.get().set(p.getUniqueId().toString(), "&3");
                        PlayerNameColours.save();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your name color has been set to &3Cyan&3."));
                    } else if (args[0].equalsIgnoreCase("blue")) {
                        PlayerNameColours.get().set(p.getUniqueId().toString(), "&9");
                        PlayerNameColours.save();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your name color has been set to &9Blue&3."));
                    } else if (args[0].equalsIgnoreCase("darkred")) {
                        PlayerNameColours.get().set(p.getUniqueId().toString(), "&4");
                        PlayerNameColours.save();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your name color has been set to &4Dark Red&3."));
                    } else if (args[0].equalsIgnoreCase("gold")) {
                        PlayerNameColours.get().set(p.getUniqueId().toString(), "&6");
                        PlayerNameColours.save();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your name color has been set to &6Gold&3."));
                    } else if (args[0].equalsIgnoreCase("yellow")) {
                        PlayerNameColours.get().set(p.getUniqueId().toString(), "&e");
                        PlayerNameColours.save();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your name color has been set to &eYellow&3."));
                    } else if (args[0].equalsIgnoreCase("darkgreen")) {
                        PlayerNameColours.get().set(p.getUniqueId().toString(), "&2");
                        PlayerNameColours.save();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your name color has been set to &2Dark Green&3."));
                    } else if (args[0].equalsIgnoreCase("green")) {
                        PlayerNameColours.get().set(p.getUniqueId().toString(), "&a");
                        PlayerNameColours.save();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your name color has been set to &aGreen&3."));
                    } else if (args[0].equalsIgnoreCase("aqua")) {
                        PlayerNameColours.get().set(p.getUniqueId().toString(), "&b");
                        PlayerNameColours.save();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your name color has been set to &bAqua&3."));
                    } else if (args[0].equalsIgnoreCase("lightpurple")) {
                        PlayerNameColours.get().set(p.getUniqueId().toString(), "&d");
                        PlayerNameColours.save();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your name color has been set to &dLight Purple&3."));
                    } else if (args[0].equalsIgnoreCase("darkpurple")) {
                        PlayerNameColours.get().set(p.getUniqueId().toString(), "&5");
                        PlayerNameColours.save();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your name color has been set to &5Dark Purple&3."));
                    } else if (args[0].equalsIgnoreCase("grey")) {
                        PlayerNameColours.get().set(p.getUniqueId().toString(), "&7");
                        PlayerNameColours.save();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your name color has been set to &7Grey&3."));
                    } else if (args[0].equalsIgnoreCase("darkgrey")) {
                        PlayerNameColours.get().set(p.getUniqueId().toString(), "&8");
                        PlayerNameColours.save();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your name color has been set to &8Dark Grey&3."));
                    } else if (args[0].equalsIgnoreCase("black")) {
                        PlayerNameColours.get().set(p.getUniqueId().toString(), "&0");
                        PlayerNameColours.save();
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&3Your name color has been set to &0Black&3."));
                    } else {
                        // An unrecognised colour name on the self branch shows the help block
                        // rather than an error message.
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&',"&3&lName Colour Commands:"));
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/nc <colour> &3Set your own name color."));
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&b/nc <colour> <username> &3Set the name colour a player by their username."));
                        p.sendMessage(ChatColor.translateAlternateColorCodes('&',""));
                    }
                }
            }
        } else { sender.sendMessage("Only players can use that command."); }
        // Returning true also covers the console refusal and the cases with no reply, so Bukkit
        // adds no usage text of its own.
        return true;
    }
}
