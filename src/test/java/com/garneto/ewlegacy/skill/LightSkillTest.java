/*
 * Checks the light witch's skills in the SkillTestBase level. The healing light follows its witch,
 * and an unowned one stays put. The player-owned shield pushes projectiles away and sits on its
 * owner until it expires. The hostile shield sits on its witch and sends a hit's damage back to
 * whoever dealt it.
 */
package com.garneto.ewlegacy.skill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garneto.ewlegacy.entity.skill.EntityLightHeal;
import com.garneto.ewlegacy.entity.skill.EntityLightShield;
import com.garneto.ewlegacy.entity.skill.EntityLightShieldBad;
import com.garneto.ewlegacy.entity.witch.EntityLightWitch;
import com.garneto.ewlegacy.init.EWEntities;

import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.phys.Vec3;

/** The light witch's skills: the healing light and the two shields. */
class LightSkillTest extends SkillTestBase {
    @Test
    void lightHealKeepsEightBlocksAboveItsWitchAndWithoutOneStaysWhereItIs() {
        EntityLightWitch witch = this.spawn(EWEntities.LIGHT_WITCH, 2.5, 0.0, 0.5);
        // Spawned at 5.5,0,5.5, the owned light is exactly 8 above the witch after one tick.
        EntityLightHeal heal = this.owned(EWEntities.LIGHT_HEAL, witch, 5.5, 0.0, 5.5);
        EntityLightHeal stray = this.spawn(EWEntities.LIGHT_HEAL, -4.5, 3.0, -4.5);
        this.tick(1);
        assertEquals(witch.m_20182_().m_82520_(0.0, 8.0, 0.0), heal.m_20182_());
        // After the witch is moved with m_6034_, ten ticks bring the light to 8 above her new
        // spot. The stray, with no witch, stays where it was spawned.
        witch.m_6034_(-2.5, 0.0, 3.5);
        this.tick(10);
        assertEquals(new Vec3(-2.5, 8.0, 3.5), heal.m_20182_());
        assertEquals(new Vec3(-4.5, 3.0, -4.5), stray.m_20182_());
    }

    @Test
    void lightShieldTurnsProjectilesAwayFollowsItsOwnerAndEndsAtTick400() {
        EntityLightShield shield = this.spawn(EWEntities.LIGHT_SHIELD, 0.5, 0.0, 0.5);
        // A LargeFireball from f_20463_, two blocks east of the shield on the same z.
        LargeFireball fireball = this.add(EntityType.f_20463_.m_20615_(this.level), 2.5, 0.0, 0.5);
        Player owner = this.player(0.5, 0.0, 3.5);
        shield.m_21816_(owner.m_20148_());
        this.tick(1);
        // Turned straight away from the shield: offset / (9 * distance), here 2 / 18.
        assertTrue(fireball.m_20184_().f_82479_ > 0.0);
        // Because fireball and shield share z, the push has no z part.
        assertEquals(0.0, fireball.m_20184_().f_82481_, 1.0E-9);
        // After one tick the shield sits exactly on its owner.
        assertEquals(owner.m_20182_(), shield.m_20182_());
        // 1 + 398 = 399 ticks leave the shield present, and the 400th removes it.
        this.tick(398);
        assertFalse(shield.m_213877_());
        this.tick(1);
        assertTrue(shield.m_213877_());
    }

    @Test
    void hostileLightShieldSitsOnItsWitchAndTurnsHitsBackOnTheAttacker() {
        EntityLightWitch witch = this.spawn(EWEntities.LIGHT_WITCH, 2.5, 0.0, 0.5);
        EntityLightShieldBad shield = this.owned(EWEntities.LIGHT_SHIELD_BAD, witch, 0.5, 0.0, 0.5);
        this.tick(1);
        assertEquals(witch.m_20182_(), shield.m_20182_());
        Player player = this.player(6.5, 0.0, 0.5);
        // The player's hit of 5 returns true, yet the shield stays at its m_21233_ maximum. The
        // player drops from 20 to 15, taking the 5 in its place.
        assertTrue(shield.m_6469_(this.level.m_269111_().m_269075_(player), 5.0F));
        assertEquals(15.0F, player.m_21223_());
        assertEquals(shield.m_21233_(), shield.m_21223_());
        // A fireball without an owner names itself as the cause, and the shield ignores it.
        LargeFireball fireball = EntityType.f_20463_.m_20615_(this.level);
        assertFalse(shield.m_6469_(this.level.m_269111_().m_269453_(fireball, null), 5.0F));
        assertEquals(15.0F, player.m_21223_());
    }
}
