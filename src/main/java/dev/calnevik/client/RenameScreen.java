package dev.calnevik.client;

import dev.calnevik.net.Networking;
import dev.calnevik.net.RenameRequestPayload;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.layouts.FrameLayout;
import net.minecraft.client.gui.layouts.LinearLayout;
import net.minecraft.client.gui.layouts.SpacerElement;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Compact centered rename popup. A scaled title sits above an EditBox and two buttons.
 * Enter confirms, Esc cancels.
 */
public class RenameScreen extends Screen {

    /**
     * Vanilla popup panel sprite, stretched around the layout in extractBackground().
     */
    private static final Identifier BACKGROUND_SPRITE = Identifier.withDefaultNamespace("popup/background");

    /** Padding between the panel outer edge and the popup background sprite border. */
    private static final int BG_PAD = 18;

    /** Vertical gap between title spacer, editbox, and button row. */
    private static final int CONTENT_SPACING = 12;

    /** Gap between the Done and Cancel buttons. */
    private static final int BUTTON_SPACING = 6;

    /** Panel width (content + horizontal padding). */
    private static final int PANEL_WIDTH = 250;

    /** Shared width of the editbox and the combined button row. */
    private static final int CONTENT_WIDTH = 214;

    /** Drawn scale of the title. */
    private static final int TITLE_SCALE = 2;

    /** Unscaled font line height, used to centre the title vertically. */
    private static final int FONT_LINE_HEIGHT = 9;

    private final int targetEntityId;
    private final LinearLayout layout = LinearLayout.vertical();

    private SpacerElement titleSpacer;

    private EditBox editBox;
    private Button confirmButton;

    /**
     * targetEntityId is the entity's runtime network id as sent by the server in
     * OpenRenamePayload.
     */
    public RenameScreen(int targetEntityId) {
        super(Component.translatable("screen.calnevik.rename"));
        this.targetEntityId = targetEntityId;
    }

    @Override
    protected void init() {
        // Vertically stack: title region, editbox, buttons. Center horizontally; repositionElements()
        // centers the whole block on the screen and forces widget positions from the layout so
        // everything shares one centre line.
        this.layout.spacing(CONTENT_SPACING).defaultCellSetting().alignHorizontallyCenter();

        // Title is drawn manually in extractRenderState() at TITLE_SCALE; the spacer reserves vertical
        // space in the layout sized to the scaled glyph height.
        int titleHeight = FONT_LINE_HEIGHT * TITLE_SCALE;
        // The spacer is sized to the scaled title: 9 * 2 = 18 pixels tall and as wide as the
        // editbox.
        this.titleSpacer = this.layout.addChild(new SpacerElement(CONTENT_WIDTH, titleHeight));

        // Vanilla-size EditBox.
        this.editBox = new EditBox(this.font, CONTENT_WIDTH, 20, this.title);
        // Same limit as the payload codec and the server-side cap, so anything typed here can be
        // sent.
        this.editBox.setMaxLength(RenameRequestPayload.MAX_NAME_LENGTH);
        this.editBox.setResponder(s -> updateConfirmEnabled());
        this.layout.addChild(this.editBox);

        // Buttons on their own sub-layout: [ Done ][ Cancel ]
        LinearLayout buttons = LinearLayout.horizontal().spacing(BUTTON_SPACING);
        // (214 - 6) / 2 = 104, so two buttons plus the gap span exactly 214 and line up with the
        // editbox.
        int buttonWidth = (CONTENT_WIDTH - BUTTON_SPACING) / 2;
        this.confirmButton = Button.builder(CommonComponents.GUI_DONE, b -> onConfirm())
            .width(buttonWidth)
            .build();
        Button cancel = Button.builder(CommonComponents.GUI_CANCEL, b -> onClose())
            .width(buttonWidth)
            .build();
        buttons.addChild(this.confirmButton);
        buttons.addChild(cancel);
        this.layout.addChild(buttons);

        // Register widgets with the screen (the SpacerElement is not a widget and is skipped).
        this.layout.visitWidgets(this::addRenderableWidget);

        // Compute positions before setting the initial focus.
        this.repositionElements();
        setInitialFocus(this.editBox);
        // The responder only fires on edits, and the box starts empty, so Done starts disabled.
        this.confirmButton.active = false;
    }

    private void updateConfirmEnabled() {
        // The responder is set before the confirm button exists, so it can fire while the button
        // is still null.
        if (this.confirmButton != null) {
            this.confirmButton.active = !this.editBox.getValue().trim().isEmpty();
        }
    }

    private void onConfirm() {
        // The same check as the button state, so Enter cannot send a blank name. The server trims
        // and checks again.
        String trimmed = this.editBox.getValue().trim();
        if (trimmed.isEmpty()) {
            return;
        }
        Networking.sendRenameRequest(this.targetEntityId, trimmed);
        onClose();
    }

    @Override
    public boolean keyPressed(KeyEvent event) {
        // Enter confirms while the button is active.
        if (event.isConfirmation() && this.confirmButton != null && this.confirmButton.active) {
            // Enter with Done inactive falls through to the default key handling.
            onConfirm();
            return true;
        }
        return super.keyPressed(event);
    }

    @Override
    protected void repositionElements() {
        // Two-step positioning: arrangeElements() computes _relative_ x/y for every child
        // (including the nested button sub-layout and SpacerElement), then centerInRectangle()
        // shifts every widget to actual screen-centered coordinates.
        this.layout.arrangeElements();
        FrameLayout.centerInRectangle(this.layout, this.getRectangle());
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Dim the game world behind the popup, then draw the panel background.
        super.extractBackground(graphics, mouseX, mouseY, delta);
        // Each side extends BG_PAD past the layout. With a 214-wide layout the panel is 214 + 2 *
        // 18 = 250 wide.
        graphics.blitSprite(
            RenderPipelines.GUI_TEXTURED,
            BACKGROUND_SPRITE,
            this.layout.getX() - BG_PAD,
            this.layout.getY() - BG_PAD,
            this.layout.getWidth() + BG_PAD * 2,
            this.layout.getHeight() + BG_PAD * 2
        );
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Render editbox + buttons first.
        super.extractRenderState(graphics, mouseX, mouseY, delta);

        // Null until init() has run.
        if (this.titleSpacer == null) {
            return;
        }
        int centerX = this.titleSpacer.getX() + this.titleSpacer.getWidth() / 2;
        int centerY = this.titleSpacer.getY() + this.titleSpacer.getHeight() / 2;
        // This offset is in scaled units. After translate and scale, the text's horizontal centre
        // sits on centerX.
        int textX = -this.font.width(this.title) / 2;

        // Draw the title scaled up, centred on the spacer.
        graphics.pose().pushMatrix();
        graphics.pose().translate(centerX, centerY);
        graphics.pose().scale(TITLE_SCALE, TITLE_SCALE);
        // -(9 / 2) = -4 in scaled units, so the 9-pixel line spans roughly -8 to +10 screen pixels
        // around centerY.
        graphics.text(this.font, this.title, textX, -(FONT_LINE_HEIGHT / 2), 0xFFFFFFFF, false);
        // Popping the matrix keeps the title's scale and translation from leaking into later
        // drawing.
        graphics.pose().popMatrix();
    }

    @Override
    public boolean isPauseScreen() {
        // The world keeps ticking while the popup is open, which is why the server re-checks the
        // target on arrival.
        return false;
    }
}
