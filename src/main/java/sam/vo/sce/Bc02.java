/*
 * Builds and checks one record that extends Bc02Base. comporEntidade fills it from an item, a
 * movement and many loose values, derives a few flags from the item and movement, and resets every
 * numeric slot to zero. setValor and getValor then reach the 130 slots vlr0 to vlr129 by number.
 * The navigation overrides build queries keyed on the id field. validar stamps the logged-in user
 * and the current date and time on a record not yet saved, then enforces the requirement flags of
 * the movement stored on it.
 */
package sam.vo.sce;

import java.sql.Time;
import java.util.Date;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.util.Custom;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa65;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab59;
import cadastro.Ab80;
import sam.vo.sce.base.Bc02Base;

public class Bc02 extends Bc02Base {

	/**
	 * Defaults to true and, being a public field with no accessor, is read or changed directly on
	 * the instance.
	 */
	public boolean verificaFlagAtuLctos = true;
	
	/** Construtor da classe */
	public Bc02(Long codigo, boolean getEntireRow) {
		// Hands the code and the row flag straight to Bc02Base; this class adds no work of its own
		// to construction.
		super(codigo,getEntireRow);
	}

	/** Construtor da classe */
	public Bc02() {
		// Same as calling the two-argument constructor with a null code and false.
		super(null,false);
	}

	//--------------------------------------------------------------------------
	@Custom(projeto = "Exemplo")
	public void comporEntidade(Aa65 company, Date data, Ab50 item, String umd, Ab59 movement, Integer mov, String descrmov, Ab20 costCenter, Ab54 status, Ab19 local, String lote, String serie, String codaglut, Decimal qt, Decimal custounit, Decimal pm, Decimal custo, Decimal maior, Decimal menor, Decimal ultimo,
			Decimal precolivre, Ab15 tipoped, Integer numped, Ab15 tipo, Integer num, String ecfserie, Ab80 ent, Date dtfabric, Date dtvalid, Date dtemis, Ab36 ab36, Decimal resbx, Ab15 tipo3, Integer num3, Ab80 ent3, String du, Integer nv) throws Exception, ValidacaoException {
		// Both null checks run before any setter, so a rejected call leaves the record exactly as
		// it was. Later steps also call methods on item and movement, so neither may be null past
		// this point.
		if (item == null) {
			throw new ValidacaoException("Necessário ter um item para efetuar lançamento no estoque.");
		}
		if (movement == null) {
			throw new ValidacaoException("Necessário ter um código de movimentação para efetuar lançamento no estoque.");
		}
		setAa65(company);
		setBc02data(data);
		setAb50ByBc02item(item);
		setBc02umd(umd);
		setAb59(movement);
		setBc02mov(mov);
		setBc02descrmov(descrmov);
		setAb20(costCenter);
		setAb54(status);
		setAb19(local);
		setBc02lote(lote);
		setBc02serie(serie);
		// Derived only while the value is still unset, so a second call keeps whatever an earlier
		// call or caller stored. Example: movement's getAb59lctprinc is 1 and item's
		// getAb50rastreavel is 2, giving 1; with getAb50rastreavel at 0 the result stays 0. Both
		// getters must return non-null values, since equals and compareTo are called on them.
		if (getBc02lctprinc() == null) {
			Integer lctprinc = 0;
			if (movement.getAb59lctprinc().equals(1) && item.getAb50rastreavel().compareTo(0) > 0) {
				lctprinc = 1;
			}
			setBc02lctprinc(lctprinc);
		}
		setBc02codaglut(codaglut);
		// These two are reset to zero on every call, whatever codaglut holds.
		setBc02famaglut(0L);
		setBc02ctrlaglut(0);
		setBc02qt(qt);
		setBc02custounit(custounit);
		setBc02pm(pm);
		setBc02custo(custo);
		setBc02maior(maior);
		setBc02menor(menor);
		setBc02ultimo(ultimo);
		setBc02precolivre(precolivre);
		setAb15ByBc02tipoped(tipoped);
		setBc02numped(numped);
		setAb15ByBc02tipo(tipo);
		setBc02num(num);
		setBc02ecfserie(ecfserie);
		setAb80ByBc02ent(ent);
		setBc02dtfabric(dtfabric);
		setBc02dtvalid(dtvalid);
		setBc02dtemis(dtemis);
		setAb36(ab36);
		setBc02resbx(resbx);
		// When the movement's getAb59saldodoc is 0, the three third-document values are replaced:
		// the two references become null and the number becomes 0, so tipo3, num3 and ent3 are
		// ignored. Example: saldodoc 0 with num3 55 stores 0, while saldodoc 1 keeps 55. saldodoc
		// must not be null, because equals is called on it.
		Integer saldodoc = movement.getAb59saldodoc();
		setAb15ByBc02tipo3((saldodoc.equals(0) ? null : tipo3));
		setBc02num3((saldodoc.equals(0) ? new Integer(0) : num3));
		setAb80ByBc02ent3((saldodoc.equals(0) ? null : ent3));
		// Like lctprinc, computed only while unset. It is 1 only when item's getAb50itemterc and
		// movement's getAb59retorno both equal 1, and 0 otherwise. Both getters must return
		// non-null values.
		if (getBc02retorno() == null) {
			Integer retorno = 0;
			if (item.getAb50itemterc().equals(1) && movement.getAb59retorno().equals(1)) {
				retorno = 1;
			}
			setBc02retorno(retorno);
		}
		// Zeroes precolivre1, the two ICMS fields and every slot from vlr0 to vlr129 on each call.
		// Values stored through setValor before this method are lost, so slot values must be set
		// after comporEntidade. Each field gets its own Decimal instance.
		setBc02precolivre1(new Decimal(0));
		setBc02bcicmsstatu(new Decimal(0));
		setBc02icmsstatu(new Decimal(0));
		setBc02vlr0(new Decimal(0));
		setBc02vlr1(new Decimal(0));
		setBc02vlr2(new Decimal(0));
		setBc02vlr3(new Decimal(0));
		setBc02vlr4(new Decimal(0));
		setBc02vlr5(new Decimal(0));
		setBc02vlr6(new Decimal(0));
		setBc02vlr7(new Decimal(0));
		setBc02vlr8(new Decimal(0));
		setBc02vlr9(new Decimal(0));
		setBc02vlr10(new Decimal(0));
		setBc02vlr11(new Decimal(0));
		setBc02vlr12(new Decimal(0));
		setBc02vlr13(new Decimal(0));
		setBc02vlr14(new Decimal(0));
		setBc02vlr15(new Decimal(0));
		setBc02vlr16(new Decimal(0));
		setBc02vlr17(new Decimal(0));
		setBc02vlr18(new Decimal(0));
		setBc02vlr19(new Decimal(0));
		setBc02vlr20(new Decimal(0));
		setBc02vlr21(new Decimal(0));
		setBc02vlr22(new Decimal(0));
		setBc02vlr23(new Decimal(0));
		setBc02vlr24(new Decimal(0));
		setBc02vlr25(new Decimal(0));
		setBc02vlr26(new Decimal(0));
		setBc02vlr27(new Decimal(0));
		setBc02vlr28(new Decimal(0));
		setBc02vlr29(new Decimal(0));
		setBc02vlr30(new Decimal(0));
		setBc02vlr31(new Decimal(0));
		setBc02vlr32(new Decimal(0));
		setBc02vlr33(new Decimal(0));
		setBc02vlr34(new Decimal(0));
		setBc02vlr35(new Decimal(0));
		setBc02vlr36(new Decimal(0));
		setBc02vlr37(new Decimal(0));
		setBc02vlr38(new Decimal(0));
		setBc02vlr39(new Decimal(0));
		setBc02vlr40(new Decimal(0));
		setBc02vlr41(new Decimal(0));
		setBc02vlr42(new Decimal(0));
		setBc02vlr43(new Decimal(0));
		setBc02vlr44(new Decimal(0));
		setBc02vlr45(new Decimal(0));
		setBc02vlr46(new Decimal(0));
		setBc02vlr47(new Decimal(0));
		setBc02vlr48(new Decimal(0));
		setBc02vlr49(new Decimal(0));
		setBc02vlr50(new Decimal(0));
		setBc02vlr51(new Decimal(0));
		setBc02vlr52(new Decimal(0));
		setBc02vlr53(new Decimal(0));
		setBc02vlr54(new Decimal(0));
		setBc02vlr55(new Decimal(0));
		setBc02vlr56(new Decimal(0));
		setBc02vlr57(new Decimal(0));
		setBc02vlr58(new Decimal(0));
		setBc02vlr59(new Decimal(0));
		setBc02vlr60(new Decimal(0));
		setBc02vlr61(new Decimal(0));
		setBc02vlr62(new Decimal(0));
		setBc02vlr63(new Decimal(0));
		setBc02vlr64(new Decimal(0));
		setBc02vlr65(new Decimal(0));
		setBc02vlr66(new Decimal(0));
		setBc02vlr67(new Decimal(0));
		setBc02vlr68(new Decimal(0));
		setBc02vlr69(new Decimal(0));
		setBc02vlr70(new Decimal(0));
		setBc02vlr71(new Decimal(0));
		setBc02vlr72(new Decimal(0));
		setBc02vlr73(new Decimal(0));
		setBc02vlr74(new Decimal(0));
		setBc02vlr75(new Decimal(0));
		setBc02vlr76(new Decimal(0));
		setBc02vlr77(new Decimal(0));
		setBc02vlr78(new Decimal(0));
		setBc02vlr79(new Decimal(0));
		setBc02vlr80(new Decimal(0));
		setBc02vlr81(new Decimal(0));
		setBc02vlr82(new Decimal(0));
		setBc02vlr83(new Decimal(0));
		setBc02vlr84(new Decimal(0));
		setBc02vlr85(new Decimal(0));
		setBc02vlr86(new Decimal(0));
		setBc02vlr87(new Decimal(0));
		setBc02vlr88(new Decimal(0));
		setBc02vlr89(new Decimal(0));
		setBc02vlr90(new Decimal(0));
		setBc02vlr91(new Decimal(0));
		setBc02vlr92(new Decimal(0));
		setBc02vlr93(new Decimal(0));
		setBc02vlr94(new Decimal(0));
		setBc02vlr95(new Decimal(0));
		setBc02vlr96(new Decimal(0));
		setBc02vlr97(new Decimal(0));
		setBc02vlr98(new Decimal(0));
		setBc02vlr99(new Decimal(0));
		setBc02vlr100(new Decimal(0));
		setBc02vlr101(new Decimal(0));
		setBc02vlr102(new Decimal(0));
		setBc02vlr103(new Decimal(0));
		setBc02vlr104(new Decimal(0));
		setBc02vlr105(new Decimal(0));
		setBc02vlr106(new Decimal(0));
		setBc02vlr107(new Decimal(0));
		setBc02vlr108(new Decimal(0));
		setBc02vlr109(new Decimal(0));
		setBc02vlr110(new Decimal(0));
		setBc02vlr111(new Decimal(0));
		setBc02vlr112(new Decimal(0));
		setBc02vlr113(new Decimal(0));
		setBc02vlr114(new Decimal(0));
		setBc02vlr115(new Decimal(0));
		setBc02vlr116(new Decimal(0));
		setBc02vlr117(new Decimal(0));
		setBc02vlr118(new Decimal(0));
		setBc02vlr119(new Decimal(0));
		setBc02vlr120(new Decimal(0));
		setBc02vlr121(new Decimal(0));
		setBc02vlr122(new Decimal(0));
		setBc02vlr123(new Decimal(0));
		setBc02vlr124(new Decimal(0));
		setBc02vlr125(new Decimal(0));
		setBc02vlr126(new Decimal(0));
		setBc02vlr127(new Decimal(0));
		setBc02vlr128(new Decimal(0));
		setBc02vlr129(new Decimal(0));
		// These two are set last. They do not depend on any earlier step, so their place in the
		// sequence carries no rule.
		setBc02du(du);
		setBc02nv(nv);
	}

	/**
	 * @param index Este número deve estar compreendido entre 0 e 129.
	 */
	public void setValor(Integer index, Decimal value) {
		// Maps the index to the matching vlr setter, so setValor(5, v) stores v in vlr5. The
		// Integer is unboxed for the switch, so a null index throws NullPointerException. An index
		// outside 0 to 129 matches no case and returns without storing anything or raising an
		// error.
		switch (index) {
		case 0:
			setBc02vlr0(value);
			break;
		case 1:
			setBc02vlr1(value);
			break;
		case 2:
			setBc02vlr2(value);
			break;
		case 3:
			setBc02vlr3(value);
			break;
		case 4:
			setBc02vlr4(value);
			break;
		case 5:
			setBc02vlr5(value);
			break;
		case 6:
			setBc02vlr6(value);
			break;
		case 7:
			setBc02vlr7(value);
			break;
		case 8:
			setBc02vlr8(value);
			break;
		case 9:
			setBc02vlr9(value);
			break;
		case 10:
			setBc02vlr10(value);
			break;
		case 11:
			setBc02vlr11(value);
			break;
		case 12:
			setBc02vlr12(value);
			break;
		case 13:
			setBc02vlr13(value);
			break;
		case 14:
			setBc02vlr14(value);
			break;
		case 15:
			setBc02vlr15(value);
			break;
		case 16:
			setBc02vlr16(value);
			break;
		case 17:
			setBc02vlr17(value);
			break;
		case 18:
			setBc02vlr18(value);
			break;
		case 19:
			setBc02vlr19(value);
			break;
		case 20:
			setBc02vlr20(value);
			break;
		case 21:
			setBc02vlr21(value);
			break;
		case 22:
			setBc02vlr22(value);
			break;
		case 23:
			setBc02vlr23(value);
			break;
		case 24:
			setBc02vlr24(value);
			break;
		case 25:
			setBc02vlr25(value);
			break;
		case 26:
			setBc02vlr26(value);
			break;
		case 27:
			setBc02vlr27(value);
			break;
		case 28:
			setBc02vlr28(value);
			break;
		case 29:
			setBc02vlr29(value);
			break;
		case 30:
			setBc02vlr30(value);
			break;
		case 31:
			setBc02vlr31(value);
			break;
		case 32:
			setBc02vlr32(value);
			break;
		case 33:
			setBc02vlr33(value);
			break;
		case 34:
			setBc02vlr34(value);
			break;
		case 35:
			setBc02vlr35(value);
			break;
		case 36:
			setBc02vlr36(value);
			break;
		case 37:
			setBc02vlr37(value);
			break;
		case 38:
			setBc02vlr38(value);
			break;
		case 39:
			setBc02vlr39(value);
			break;
		case 40:
			setBc02vlr40(value);
			break;
		case 41:
			setBc02vlr41(value);
			break;
		case 42:
			setBc02vlr42(value);
			break;
		case 43:
			setBc02vlr43(value);
			break;
		case 44:
			setBc02vlr44(value);
			break;
		case 45:
			setBc02vlr45(value);
			break;
		case 46:
			setBc02vlr46(value);
			break;
		case 47:
			setBc02vlr47(value);
			break;
		case 48:
			setBc02vlr48(value);
			break;
		case 49:
			setBc02vlr49(value);
			break;
		case 50:
			setBc02vlr50(value);
			break;
		case 51:
			setBc02vlr51(value);
			break;
		case 52:
			setBc02vlr52(value);
			break;
		case 53:
			setBc02vlr53(value);
			break;
		case 54:
			setBc02vlr54(value);
			break;
		case 55:
			setBc02vlr55(value);
			break;
		case 56:
			setBc02vlr56(value);
			break;
		case 57:
			setBc02vlr57(value);
			break;
		case 58:
			setBc02vlr58(value);
			break;
		case 59:
			setBc02vlr59(value);
			break;
		case 60:
			setBc02vlr60(value);
			break;
		case 61:
			setBc02vlr61(value);
			break;
		case 62:
			setBc02vlr62(value);
			break;
		case 63:
			setBc02vlr63(value);
			break;
		case 64:
			setBc02vlr64(value);
			break;
		case 65:
			setBc02vlr65(value);
			break;
		case 66:
			setBc02vlr66(value);
			break;
		case 67:
			setBc02vlr67(value);
			break;
		case 68:
			setBc02vlr68(value);
			break;
		case 69:
			setBc02vlr69(value);
			break;
		case 70:
			setBc02vlr70(value);
			break;
		case 71:
			setBc02vlr71(value);
			break;
		case 72:
			setBc02vlr72(value);
			break;
		case 73:
			setBc02vlr73(value);
			break;
		case 74:
			setBc02vlr74(value);
			break;
		case 75:
			setBc02vlr75(value);
			break;
		case 76:
			setBc02vlr76(value);
			break;
		case 77:
			setBc02vlr77(value);
			break;
		case 78:
			setBc02vlr78(value);
			break;
		case 79:
			setBc02vlr79(value);
			break;
		case 80:
			setBc02vlr80(value);
			break;
		case 81:
			setBc02vlr81(value);
			break;
		case 82:
			setBc02vlr82(value);
			break;
		case 83:
			setBc02vlr83(value);
			break;
		case 84:
			setBc02vlr84(value);
			break;
		case 85:
			setBc02vlr85(value);
			break;
		case 86:
			setBc02vlr86(value);
			break;
		case 87:
			setBc02vlr87(value);
			break;
		case 88:
			setBc02vlr88(value);
			break;
		case 89:
			setBc02vlr89(value);
			break;
		case 90:
			setBc02vlr90(value);
			break;
		case 91:
			setBc02vlr91(value);
			break;
		case 92:
			setBc02vlr92(value);
			break;
		case 93:
			setBc02vlr93(value);
			break;
		case 94:
			setBc02vlr94(value);
			break;
		case 95:
			setBc02vlr95(value);
			break;
		case 96:
			setBc02vlr96(value);
			break;
		case 97:
			setBc02vlr97(value);
			break;
		case 98:
			setBc02vlr98(value);
			break;
		case 99:
			setBc02vlr99(value);
			break;
		case 100:
			setBc02vlr100(value);
			break;
		case 101:
			setBc02vlr101(value);
			break;
		case 102:
			setBc02vlr102(value);
			break;
		case 103:
			setBc02vlr103(value);
			break;
		case 104:
			setBc02vlr104(value);
			break;
		case 105:
			setBc02vlr105(value);
			break;
		case 106:
			setBc02vlr106(value);
			break;
		case 107:
			setBc02vlr107(value);
			break;
		case 108:
			setBc02vlr108(value);
			break;
		case 109:
			setBc02vlr109(value);
			break;
		case 110:
			setBc02vlr110(value);
			break;
		case 111:
			setBc02vlr111(value);
			break;
		case 112:
			setBc02vlr112(value);
			break;
		case 113:
			setBc02vlr113(value);
			break;
		case 114:
			setBc02vlr114(value);
			break;
		case 115:
			setBc02vlr115(value);
			break;
		case 116:
			setBc02vlr116(value);
			break;
		case 117:
			setBc02vlr117(value);
			break;
		case 118:
			setBc02vlr118(value);
			break;
		case 119:
			setBc02vlr119(value);
			break;
		case 120:
			setBc02vlr120(value);
			break;
		case 121:
			setBc02vlr121(value);
			break;
		case 122:
			setBc02vlr122(value);
			break;
		case 123:
			setBc02vlr123(value);
			break;
		case 124:
			setBc02vlr124(value);
			break;
		case 125:
			setBc02vlr125(value);
			break;
		case 126:
			setBc02vlr126(value);
			break;
		case 127:
			setBc02vlr127(value);
			break;
		case 128:
			setBc02vlr128(value);
			break;
		case 129:
			setBc02vlr129(value);
			break;
		}
	}

	/**
	 * @param index Este número deve estar compreendido entre 0 e 129.
	 */
	public Decimal getValor(Integer index) {
		// Mirrors setValor: getValor(5) returns vlr5. A null index throws NullPointerException
		// when unboxed. An index outside 0 to 129 returns a fresh zero instead of failing, so
		// getValor(130) looks the same as a slot holding zero. A slot that was given null through
		// setValor returns null here.
		switch (index) {
		case 0:
			return getBc02vlr0();
		case 1:
			return getBc02vlr1();
		case 2:
			return getBc02vlr2();
		case 3:
			return getBc02vlr3();
		case 4:
			return getBc02vlr4();
		case 5:
			return getBc02vlr5();
		case 6:
			return getBc02vlr6();
		case 7:
			return getBc02vlr7();
		case 8:
			return getBc02vlr8();
		case 9:
			return getBc02vlr9();
		case 10:
			return getBc02vlr10();
		case 11:
			return getBc02vlr11();
		case 12:
			return getBc02vlr12();
		case 13:
			return getBc02vlr13();
		case 14:
			return getBc02vlr14();
		case 15:
			return getBc02vlr15();
		case 16:
			return getBc02vlr16();
		case 17:
			return getBc02vlr17();
		case 18:
			return getBc02vlr18();
		case 19:
			return getBc02vlr19();
		case 20:
			return getBc02vlr20();
		case 21:
			return getBc02vlr21();
		case 22:
			return getBc02vlr22();
		case 23:
			return getBc02vlr23();
		case 24:
			return getBc02vlr24();
		case 25:
			return getBc02vlr25();
		case 26:
			return getBc02vlr26();
		case 27:
			return getBc02vlr27();
		case 28:
			return getBc02vlr28();
		case 29:
			return getBc02vlr29();
		case 30:
			return getBc02vlr30();
		case 31:
			return getBc02vlr31();
		case 32:
			return getBc02vlr32();
		case 33:
			return getBc02vlr33();
		case 34:
			return getBc02vlr34();
		case 35:
			return getBc02vlr35();
		case 36:
			return getBc02vlr36();
		case 37:
			return getBc02vlr37();
		case 38:
			return getBc02vlr38();
		case 39:
			return getBc02vlr39();
		case 40:
			return getBc02vlr40();
		case 41:
			return getBc02vlr41();
		case 42:
			return getBc02vlr42();
		case 43:
			return getBc02vlr43();
		case 44:
			return getBc02vlr44();
		case 45:
			return getBc02vlr45();
		case 46:
			return getBc02vlr46();
		case 47:
			return getBc02vlr47();
		case 48:
			return getBc02vlr48();
		case 49:
			return getBc02vlr49();
		case 50:
			return getBc02vlr50();
		case 51:
			return getBc02vlr51();
		case 52:
			return getBc02vlr52();
		case 53:
			return getBc02vlr53();
		case 54:
			return getBc02vlr54();
		case 55:
			return getBc02vlr55();
		case 56:
			return getBc02vlr56();
		case 57:
			return getBc02vlr57();
		case 58:
			return getBc02vlr58();
		case 59:
			return getBc02vlr59();
		case 60:
			return getBc02vlr60();
		case 61:
			return getBc02vlr61();
		case 62:
			return getBc02vlr62();
		case 63:
			return getBc02vlr63();
		case 64:
			return getBc02vlr64();
		case 65:
			return getBc02vlr65();
		case 66:
			return getBc02vlr66();
		case 67:
			return getBc02vlr67();
		case 68:
			return getBc02vlr68();
		case 69:
			return getBc02vlr69();
		case 70:
			return getBc02vlr70();
		case 71:
			return getBc02vlr71();
		case 72:
			return getBc02vlr72();
		case 73:
			return getBc02vlr73();
		case 74:
			return getBc02vlr74();
		case 75:
			return getBc02vlr75();
		case 76:
			return getBc02vlr76();
		case 77:
			return getBc02vlr77();
		case 78:
			return getBc02vlr78();
		case 79:
			return getBc02vlr79();
		case 80:
			return getBc02vlr80();
		case 81:
			return getBc02vlr81();
		case 82:
			return getBc02vlr82();
		case 83:
			return getBc02vlr83();
		case 84:
			return getBc02vlr84();
		case 85:
			return getBc02vlr85();
		case 86:
			return getBc02vlr86();
		case 87:
			return getBc02vlr87();
		case 88:
			return getBc02vlr88();
		case 89:
			return getBc02vlr89();
		case 90:
			return getBc02vlr90();
		case 91:
			return getBc02vlr91();
		case 92:
			return getBc02vlr92();
		case 93:
			return getBc02vlr93();
		case 94:
			return getBc02vlr94();
		case 95:
			return getBc02vlr95();
		case 96:
			return getBc02vlr96();
		case 97:
			return getBc02vlr97();
		case 98:
			return getBc02vlr98();
		case 99:
			return getBc02vlr99();
		case 100:
			return getBc02vlr100();
		case 101:
			return getBc02vlr101();
		case 102:
			return getBc02vlr102();
		case 103:
			return getBc02vlr103();
		case 104:
			return getBc02vlr104();
		case 105:
			return getBc02vlr105();
		case 106:
			return getBc02vlr106();
		case 107:
			return getBc02vlr107();
		case 108:
			return getBc02vlr108();
		case 109:
			return getBc02vlr109();
		case 110:
			return getBc02vlr110();
		case 111:
			return getBc02vlr111();
		case 112:
			return getBc02vlr112();
		case 113:
			return getBc02vlr113();
		case 114:
			return getBc02vlr114();
		case 115:
			return getBc02vlr115();
		case 116:
			return getBc02vlr116();
		case 117:
			return getBc02vlr117();
		case 118:
			return getBc02vlr118();
		case 119:
			return getBc02vlr119();
		case 120:
			return getBc02vlr120();
		case 121:
			return getBc02vlr121();
		case 122:
			return getBc02vlr122();
		case 123:
			return getBc02vlr123();
		case 124:
			return getBc02vlr124();
		case 125:
			return getBc02vlr125();
		case 126:
			return getBc02vlr126();
		case 127:
			return getBc02vlr127();
		case 128:
			return getBc02vlr128();
		case 129:
			return getBc02vlr129();
		default:
			return new Decimal(0);
		}
	}

	//--------------------------------------------------------------------------
	@Override
	public String getNomeEmpCentralizadora() {
		// Returns the fixed text "BC" whatever state the instance is in.
		return "BC";
	}

	/**
	 * This class supplies no field list for this override; the base receives null, not an empty
	 * array.
	 */
	@Override
	public String[] getCamposF4() {
		return null;
	}

	/**
	 * No join text is supplied for this override; the base receives null.
	 */
	@Override
	public String getJoinF4() {
		return null;
	}

	/**
	 * No join text is supplied for navigation without fetch; the base receives null.
	 */
	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}
	
	/**
	 * Selects rows whose id field is below the current id, passing the current id as the named
	 * parameter atrib1. Example: at id 42 the condition reads "<id field> < :atrib1" with atrib1
	 * bound to 42. The field name comes from getCampoId and the value from getValorId, both in the
	 * base.
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere(getCampoId() + " < :atrib1","atrib1",getValorId());
	}

	/**
	 * The counterpart of the page-up condition: rows whose id field is above the current id, again
	 * bound to atrib1.
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere(getCampoId() + " > :atrib1","atrib1",getValorId());
	}

	/**
	 * Supplies no general navigation condition; only the two paging conditions above add a filter.
	 */
	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}

	/**
	 * Orders by the id field alone, the same field the paging conditions compare. The array gives
	 * no direction, so that comes from the id field name text and from how the base uses it.
	 */
	@Override
	public String[] getOrderBy() {
		return new String[] {getCampoId()};
	}
	
	/**
	 * A record with an id already set returns at once, so its inclusion user, date and time are
	 * never overwritten. For a new record the three stamps are written before the checks run, so
	 * they stay on the object even when a check throws. Date and time both come from one Date
	 * instance and therefore match.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
		if (getBc02id() != null) { // Entidade já gravada não é validada novamente.
			return;
		}
		setAa30(VariaveisDoSistemaVO.getInstance().getUsuarioLogado());
		Date hoje = new Date();
		setBc02dtinc(hoje);
		setBc02horainc(new Time(hoje.getTime()));
		// With no movement stored there is nothing to enforce, so a new record without one passes
		// after only being stamped.
		Ab59 codmov = getAb59();
		if (codmov != null) {
			// Checks run in the order entity, document, cost centre, and only the first failure is
			// reported. Example: a movement whose getAb59requerent is 1 on a record with no
			// Ab80ByBc02ent throws a message quoting that movement's code. Each flag getter must
			// return non-null, since equals is called on it.
			if (codmov.getAb59requerent().equals(1) && getAb80ByBc02ent() == null) {
				throw new ValidacaoCadastroException("O código de movimentação " + codmov.getAb59codigo() + " requer Entidade.");
			}
			// Enforces a document the same way: the flag must equal 1 and Ab15ByBc02tipo must be
			// null for the exception to be thrown.
			if (codmov.getAb59requerdoc().equals(1) && getAb15ByBc02tipo() == null) {
				throw new ValidacaoCadastroException("O código de movimentação " + codmov.getAb59codigo() + " requer Documento.");
			}
			// Enforces a cost centre: the flag must equal 1 and Ab20 must be null for the
			// exception to be thrown.
			if (codmov.getAb59requercc().equals(1) && getAb20() == null) {
				throw new ValidacaoCadastroException("O código de movimentação " + codmov.getAb59codigo() + " requer Centro de Custo.");
			}
		}
	}
	
}
