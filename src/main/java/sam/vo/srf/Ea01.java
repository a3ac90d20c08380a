/*
 * Ea01 is a document record built on Ea01Base, and its own code adds four things. It gives indexed
 * read and write access to 130 numeric value slots, numbered 0 to 129. It supplies the SQL pieces
 * for the lookup list and for record-by-record paging, ordered by type code, number, entity code
 * and ECF series. Its validar method checks only new records (no id yet): it requires the links,
 * limits the number, stamps who inserted the record and when, and then runs one of three duplicate
 * checks through Ea01DAO. A few extra fields are held here as well, and neither validation nor
 * paging reads them.
 */
package sam.vo.srf;

import java.math.BigDecimal;
import java.sql.Time;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.srf.base.Ea01Base;

public class Ea01 extends Ea01Base {

	public static final int TIPO_NFE 							= 1;
	public static final int TIPO_CCE 							= 2;
	public static final int TIPO_NFE_CANCELADA 					= 3;
	public static final int TIPO_NFE_REJEITADA 					= 4;
	public static final int TIPO_NFE_INUTILIZADA 				= 5;
	public static final int TIPO_NFCe                           = 6;

	/**
	 * The fields from here down are plain holders with bare getters and setters; nothing in this
	 * class checks, derives or resets them.
	 */
	private String pathB2B;

	private String pathNFe;

	private String pathNFeBackup;
	
	private List<String> chavesNFe;
	
	private Integer tpCTe;

	private Integer gerarPedDev;
	
	private Integer nCFeCanc;
	
	public Ea01(Long id, boolean wrap) {
		super(id, wrap);
	}

	public Ea01() {
		super(null, false);
	}

	/**
	 * Maps an index from 0 to 129 to the setter of the value slot with that number, so setValor(5,
	 * v) calls setEa01vlr5(v). Any index outside that range matches no case and is ignored without
	 * an error. A null index throws NullPointerException, because the switch unboxes it; getValor
	 * returns zero for null instead.
	 */
	public void setValor(Integer indx, Decimal vlr) {
		switch (indx) {
			case 0: 	setEa01vlr0(vlr); 	break;
			case 1: 	setEa01vlr1(vlr); 	break;
			case 2: 	setEa01vlr2(vlr); 	break;
			case 3: 	setEa01vlr3(vlr); 	break;
			case 4: 	setEa01vlr4(vlr); 	break;
			case 5: 	setEa01vlr5(vlr); 	break;
			case 6: 	setEa01vlr6(vlr); 	break; 
			case 7: 	setEa01vlr7(vlr); 	break; 
			case 8: 	setEa01vlr8(vlr); 	break; 
			case 9: 	setEa01vlr9(vlr); 	break; 
			case 10: 	setEa01vlr10(vlr); 	break;
			case 11: 	setEa01vlr11(vlr); 	break;
			case 12: 	setEa01vlr12(vlr); 	break;
			case 13: 	setEa01vlr13(vlr); 	break;
			case 14: 	setEa01vlr14(vlr); 	break;
			case 15: 	setEa01vlr15(vlr); 	break;
			case 16: 	setEa01vlr16(vlr); 	break;
			case 17: 	setEa01vlr17(vlr); 	break;
			case 18: 	setEa01vlr18(vlr); 	break;
			case 19: 	setEa01vlr19(vlr); 	break;
			case 20: 	setEa01vlr20(vlr); 	break;
			case 21: 	setEa01vlr21(vlr); 	break;
			case 22: 	setEa01vlr22(vlr); 	break; 
			case 23: 	setEa01vlr23(vlr); 	break; 
			case 24: 	setEa01vlr24(vlr); 	break; 
			case 25: 	setEa01vlr25(vlr); 	break; 
			case 26: 	setEa01vlr26(vlr); 	break;
			case 27: 	setEa01vlr27(vlr); 	break;
			case 28: 	setEa01vlr28(vlr); 	break;
			case 29: 	setEa01vlr29(vlr); 	break;
			case 30: 	setEa01vlr30(vlr); 	break;
			case 31: 	setEa01vlr31(vlr); 	break;
			case 32: 	setEa01vlr32(vlr); 	break;
			case 33: 	setEa01vlr33(vlr); 	break;
			case 34: 	setEa01vlr34(vlr); 	break;
			case 35: 	setEa01vlr35(vlr); 	break;
			case 36: 	setEa01vlr36(vlr); 	break;
			case 37: 	setEa01vlr37(vlr); 	break;
			case 38: 	setEa01vlr38(vlr); 	break; 
			case 39: 	setEa01vlr39(vlr); 	break; 
			case 40: 	setEa01vlr40(vlr); 	break; 
			case 41: 	setEa01vlr41(vlr); 	break; 
			case 42: 	setEa01vlr42(vlr); 	break;
			case 43: 	setEa01vlr43(vlr); 	break;
			case 44: 	setEa01vlr44(vlr); 	break;
			case 45: 	setEa01vlr45(vlr); 	break;
			case 46: 	setEa01vlr46(vlr); 	break;
			case 47: 	setEa01vlr47(vlr); 	break;
			case 48: 	setEa01vlr48(vlr); 	break;
			case 49: 	setEa01vlr49(vlr); 	break;
			case 50: 	setEa01vlr50(vlr); 	break;
			case 51: 	setEa01vlr51(vlr); 	break;
			case 52: 	setEa01vlr52(vlr); 	break;
			case 53: 	setEa01vlr53(vlr); 	break;
			case 54: 	setEa01vlr54(vlr); 	break;
			case 55: 	setEa01vlr55(vlr); 	break;
			case 56: 	setEa01vlr56(vlr); 	break; 
			case 57: 	setEa01vlr57(vlr); 	break; 
			case 58: 	setEa01vlr58(vlr); 	break; 
			case 59: 	setEa01vlr59(vlr); 	break; 
			case 60: 	setEa01vlr60(vlr); 	break;
			case 61: 	setEa01vlr61(vlr); 	break;
			case 62: 	setEa01vlr62(vlr); 	break;
			case 63: 	setEa01vlr63(vlr); 	break;
			case 64: 	setEa01vlr64(vlr); 	break;
			case 65: 	setEa01vlr65(vlr); 	break;
			case 66: 	setEa01vlr66(vlr); 	break;
			case 67: 	setEa01vlr67(vlr); 	break;
			case 68: 	setEa01vlr68(vlr); 	break;
			case 69: 	setEa01vlr69(vlr); 	break;
			case 70: 	setEa01vlr70(vlr); 	break;
			case 71: 	setEa01vlr71(vlr); 	break;
			case 72: 	setEa01vlr72(vlr); 	break; 
			case 73: 	setEa01vlr73(vlr); 	break; 
			case 74: 	setEa01vlr74(vlr); 	break; 
			case 75: 	setEa01vlr75(vlr); 	break; 
			case 76: 	setEa01vlr76(vlr); 	break;
			case 77: 	setEa01vlr77(vlr); 	break;
			case 78: 	setEa01vlr78(vlr); 	break;
			case 79: 	setEa01vlr79(vlr); 	break;
			case 80: 	setEa01vlr80(vlr); 	break;
			case 81: 	setEa01vlr81(vlr); 	break;
			case 82: 	setEa01vlr82(vlr); 	break;
			case 83: 	setEa01vlr83(vlr); 	break;
			case 84: 	setEa01vlr84(vlr); 	break;
			case 85: 	setEa01vlr85(vlr); 	break;
			case 86: 	setEa01vlr86(vlr); 	break;
			case 87: 	setEa01vlr87(vlr); 	break;
			case 88: 	setEa01vlr88(vlr); 	break; 
			case 89: 	setEa01vlr89(vlr); 	break; 
			case 90: 	setEa01vlr90(vlr); 	break; 
			case 91: 	setEa01vlr91(vlr); 	break; 
			case 92: 	setEa01vlr92(vlr); 	break;
			case 93: 	setEa01vlr93(vlr); 	break;
			case 94: 	setEa01vlr94(vlr); 	break;
			case 95: 	setEa01vlr95(vlr); 	break;
			case 96: 	setEa01vlr96(vlr); 	break;
			case 97: 	setEa01vlr97(vlr); 	break;
			case 98: 	setEa01vlr98(vlr); 	break;
			case 99: 	setEa01vlr99(vlr); 	break;
			case 100: 	setEa01vlr100(vlr); break;
			case 101: 	setEa01vlr101(vlr); break;
			case 102: 	setEa01vlr102(vlr); break;
			case 103: 	setEa01vlr103(vlr); break;
			case 104: 	setEa01vlr104(vlr); break; 
			case 105: 	setEa01vlr105(vlr); break; 
			case 106: 	setEa01vlr106(vlr); break; 
			case 107: 	setEa01vlr107(vlr); break;
			case 108: 	setEa01vlr108(vlr); break;
			case 109: 	setEa01vlr109(vlr); break;
			case 110: 	setEa01vlr110(vlr); break;
			case 111: 	setEa01vlr111(vlr); break;
			case 112: 	setEa01vlr112(vlr); break;
			case 113: 	setEa01vlr113(vlr); break;
			case 114: 	setEa01vlr114(vlr); break;
			case 115: 	setEa01vlr115(vlr); break;
			case 116: 	setEa01vlr116(vlr); break;
			case 117: 	setEa01vlr117(vlr); break;
			case 118: 	setEa01vlr118(vlr); break;
			case 119: 	setEa01vlr119(vlr); break; 
			case 120: 	setEa01vlr120(vlr); break; 
			case 121: 	setEa01vlr121(vlr); break; 
			case 122: 	setEa01vlr122(vlr); break;
			case 123: 	setEa01vlr123(vlr); break;
			case 124: 	setEa01vlr124(vlr); break;
			case 125: 	setEa01vlr125(vlr); break;
			case 126: 	setEa01vlr126(vlr); break;
			case 127: 	setEa01vlr127(vlr); break;
			case 128: 	setEa01vlr128(vlr); break;
			case 129: 	setEa01vlr129(vlr); break;
		}
	}

	/**
	 * Converts the BigDecimal through its string form, so new BigDecimal("1.50") becomes new
	 * Decimal("1.50"). A null value throws when toString is called on it.
	 */
	public void setValor(Integer indx, BigDecimal vlr) {
		setValor(indx, new Decimal(vlr.toString()));
	}
	
	/**
	 * Wraps the int with the Decimal int constructor and then uses the same index mapping, so an
	 * out-of-range index is ignored here too.
	 */
	public void setValor(Integer indx, int vlr){
		setValor(indx, new Decimal(vlr));
	}
	
	/**
	 * A null index returns a fresh zero instead of failing, unlike setValor. An index outside 0 to
	 * 129 also falls through the switch to a fresh zero, so getValor(200) gives 0. An index in
	 * range returns whatever that slot's getter holds.
	 */
	public Decimal getValor(Integer indx) {
		if (indx == null) 
			return new Decimal(0);

		switch (indx) {
		case 0: 	return getEa01vlr0() ;
		case 1: 	return getEa01vlr1() ; 
		case 2:	 	return getEa01vlr2() ; 
		case 3:	 	return getEa01vlr3() ; 
		case 4:	 	return getEa01vlr4() ; 
		case 5:	 	return getEa01vlr5() ; 
		case 6:	 	return getEa01vlr6() ; 
		case 7:	 	return getEa01vlr7() ; 
		case 8:	 	return getEa01vlr8() ; 
		case 9:	 	return getEa01vlr9() ; 
		case 10: 	return getEa01vlr10(); 
		case 11: 	return getEa01vlr11(); 
		case 12: 	return getEa01vlr12(); 
		case 13: 	return getEa01vlr13(); 
		case 14: 	return getEa01vlr14(); 
		case 15: 	return getEa01vlr15(); 
		case 16: 	return getEa01vlr16(); 
		case 17: 	return getEa01vlr17(); 
		case 18: 	return getEa01vlr18(); 
		case 19: 	return getEa01vlr19(); 
		case 20: 	return getEa01vlr20(); 
		case 21: 	return getEa01vlr21(); 
		case 22: 	return getEa01vlr22(); 
		case 23: 	return getEa01vlr23(); 
		case 24: 	return getEa01vlr24(); 
		case 25: 	return getEa01vlr25(); 
		case 26: 	return getEa01vlr26(); 
		case 27: 	return getEa01vlr27(); 
		case 28: 	return getEa01vlr28(); 
		case 29: 	return getEa01vlr29(); 
		case 30: 	return getEa01vlr30(); 
		case 31: 	return getEa01vlr31(); 
		case 32: 	return getEa01vlr32(); 
		case 33: 	return getEa01vlr33(); 
		case 34: 	return getEa01vlr34(); 
		case 35: 	return getEa01vlr35(); 
		case 36: 	return getEa01vlr36(); 
		case 37: 	return getEa01vlr37(); 
		case 38: 	return getEa01vlr38(); 
		case 39: 	return getEa01vlr39(); 
		case 40: 	return getEa01vlr40(); 
		case 41: 	return getEa01vlr41(); 
		case 42: 	return getEa01vlr42(); 
		case 43: 	return getEa01vlr43(); 
		case 44: 	return getEa01vlr44(); 
		case 45: 	return getEa01vlr45(); 
		case 46: 	return getEa01vlr46(); 
		case 47: 	return getEa01vlr47(); 
		case 48: 	return getEa01vlr48(); 
		case 49: 	return getEa01vlr49(); 
		case 50: 	return getEa01vlr50(); 
		case 51: 	return getEa01vlr51(); 
		case 52: 	return getEa01vlr52(); 
		case 53: 	return getEa01vlr53(); 
		case 54: 	return getEa01vlr54(); 
		case 55: 	return getEa01vlr55(); 
		case 56: 	return getEa01vlr56(); 
		case 57: 	return getEa01vlr57(); 
		case 58: 	return getEa01vlr58(); 
		case 59: 	return getEa01vlr59(); 
		case 60: 	return getEa01vlr60(); 
		case 61: 	return getEa01vlr61(); 
		case 62: 	return getEa01vlr62(); 
		case 63: 	return getEa01vlr63(); 
		case 64: 	return getEa01vlr64(); 
		case 65: 	return getEa01vlr65(); 
		case 66: 	return getEa01vlr66(); 
		case 67: 	return getEa01vlr67(); 
		case 68: 	return getEa01vlr68(); 
		case 69: 	return getEa01vlr69(); 
		case 70: 	return getEa01vlr70(); 
		case 71: 	return getEa01vlr71(); 
		case 72: 	return getEa01vlr72(); 
		case 73: 	return getEa01vlr73(); 
		case 74: 	return getEa01vlr74(); 
		case 75: 	return getEa01vlr75(); 
		case 76: 	return getEa01vlr76(); 
		case 77: 	return getEa01vlr77(); 
		case 78: 	return getEa01vlr78(); 
		case 79: 	return getEa01vlr79(); 
		case 80: 	return getEa01vlr80(); 
		case 81: 	return getEa01vlr81(); 
		case 82: 	return getEa01vlr82(); 
		case 83: 	return getEa01vlr83(); 
		case 84: 	return getEa01vlr84(); 
		case 85: 	return getEa01vlr85(); 
		case 86: 	return getEa01vlr86(); 
		case 87: 	return getEa01vlr87(); 
		case 88: 	return getEa01vlr88(); 
		case 89: 	return getEa01vlr89(); 
		case 90: 	return getEa01vlr90(); 
		case 91: 	return getEa01vlr91(); 
		case 92: 	return getEa01vlr92(); 
		case 93: 	return getEa01vlr93(); 
		case 94: 	return getEa01vlr94(); 
		case 95: 	return getEa01vlr95(); 
		case 96: 	return getEa01vlr96(); 
		case 97: 	return getEa01vlr97(); 
		case 98: 	return getEa01vlr98(); 
		case 99: 	return getEa01vlr99(); 
		case 100: 	return getEa01vlr100(); 
		case 101: 	return getEa01vlr101(); 
		case 102: 	return getEa01vlr102(); 
		case 103: 	return getEa01vlr103(); 
		case 104: 	return getEa01vlr104(); 
		case 105: 	return getEa01vlr105(); 
		case 106: 	return getEa01vlr106(); 
		case 107: 	return getEa01vlr107(); 
		case 108: 	return getEa01vlr108(); 
		case 109: 	return getEa01vlr109(); 
		case 110: 	return getEa01vlr110(); 
		case 111: 	return getEa01vlr111(); 
		case 112: 	return getEa01vlr112(); 
		case 113: 	return getEa01vlr113(); 
		case 114: 	return getEa01vlr114(); 
		case 115: 	return getEa01vlr115(); 
		case 116: 	return getEa01vlr116(); 
		case 117: 	return getEa01vlr117(); 
		case 118: 	return getEa01vlr118(); 
		case 119: 	return getEa01vlr119(); 
		case 120: 	return getEa01vlr120(); 
		case 121: 	return getEa01vlr121(); 
		case 122: 	return getEa01vlr122(); 
		case 123: 	return getEa01vlr123(); 
		case 124: 	return getEa01vlr124(); 
		case 125: 	return getEa01vlr125(); 
		case 126: 	return getEa01vlr126(); 
		case 127: 	return getEa01vlr127(); 
		case 128: 	return getEa01vlr128(); 
		case 129: 	return getEa01vlr129();
		}
		
		return new Decimal(0);
	}
	
	@Override
	public String getNomeEmpCentralizadora() {
		// Returns the fixed code "EA" whatever the state of the record.
		return "EA";
	}

	@Override
	public String[] getCamposF4() {
		// Each entry holds a column, a caption and a one-letter flag, split by semicolons. The
		// columns come from Ab15, Ab80 and Aa80, so each of those tables must be joined by
		// getJoinF4.
		return new String[]{"ab15codigo;Tipo Doc;C", "ab15nome;Nome Tipo Doc;N", "ea01num;Número;C", "ea01dtemis;Data Emissão;N", "ab80codigo;Entidade;N", "aa80na;Nome Entidade;N"};
	}

	@Override
	public String getJoinF4() {
		// The inner joins supply the type code, the entity code and the entity name for the lookup
		// columns. A row with no matching type or entity drops out of the list.
		return " INNER JOIN Ab15 ON ea01tipo = ab15id INNER JOIN Ab80 ON ea01ent = ab80id INNER JOIN Aa80 ON ab80ent = aa80id ";
	}

	@Override
	public String getJoinNoFetchNavegacao() {
		// Joins only Ab15 and Ab80, because the paging clauses and getOrderBy compare ab15codigo
		// and ab80codigo but never use Aa80.
		return " INNER JOIN Ab15 ON ea01tipo = ab15id INNER JOIN Ab80 ON ea01ent = ab80id ";
	}

	/** possui tipo
	 *  possui número
	 *  possui entidade
	 *  possui ecf série
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		// Selects the rows that come before this one in the four-key order, comparing one key at a
		// time. For example, with type "NF", number 10, entity "C1" and series "B", a row matches
		// if it has the same type, number and entity and a series below "B". It also matches with
		// the same type and number and an entity below "C1", with the same type and a number below
		// 10, or with a type below "NF". The names array and the values array pair up by position.
		// The type and entity links must be set, or building the values throws. The columns are
		// upper-cased in SQL but the bound values are not, so the codes must already be upper case
		// for the equality branches to match.
		return ParametrosWhere.createWhere(
				"((UPPER(ab15codigo) = :tipo AND ea01num = :num AND UPPER(ab80codigo) = :entidade AND UPPER(ea01ecfserie) < :serie) OR "+
				"(UPPER(ab15codigo) = :tipo AND ea01num = :num AND UPPER(ab80codigo) < :entidade) OR "+
				"(UPPER(ab15codigo) = :tipo AND ea01num < :num) OR "+ 
				"UPPER(ab15codigo) < :tipo)"
		, new String[]{"tipo", "serie", "num", "entidade"}
		, new Object[]{this.getAb15ByEa01tipo().getAb15codigo(), this.getEa01ecfserie(), this.getEa01num(), this.getAb80ByEa01ent().getAb80codigo()}
		);
	}

	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		// Mirrors the PgUp clause with every less-than turned into greater-than, which selects the
		// rows after the current one in the same four-key order. It has the same binding order and
		// the same need for a set type and entity.
		return  ParametrosWhere.createWhere(
				"((UPPER(ab15codigo) = :tipo AND ea01num = :num AND UPPER(ab80codigo) = :entidade AND UPPER(ea01ecfserie) > :serie) OR "+
				"(UPPER(ab15codigo) = :tipo AND ea01num = :num AND UPPER(ab80codigo) > :entidade) OR "+
				"(UPPER(ab15codigo) = :tipo AND ea01num > :num) OR "+ 
				"UPPER(ab15codigo) > :tipo)"
		, new String[]{"tipo", "serie", "num", "entidade"}
		, new Object[]{this.getAb15ByEa01tipo().getAb15codigo(), this.getEa01ecfserie(), this.getEa01num(), this.getAb80ByEa01ent().getAb80codigo()}
		);
	}

	@Override
	public ParametrosWhere getWhereNavegacao() {
		// Returns null, so no condition of its own is added beside the PgUp and PgDown clauses.
		return null;
	}

	@Override
	public String[] getOrderBy() {
		// This sequence must stay in step with the paging clauses, which compare the same four
		// keys in this order. If one is changed and not the other, paging would skip or repeat
		// rows.
		return new String[]{"ab15codigo", "ea01num", "ab80codigo", "ea01ecfserie"};
	}

	/**
	 * Returns the first Ea012 the collection's iterator yields, or null when the collection is
	 * null or empty. Which element comes first depends on the iteration order of the collection
	 * that Ea01Base holds.
	 */
	public Ea012 getDadosAdicionaisEa012() {
		if (getEa012s()!=null && getEa012s().size()>0) {
			Iterator iterator = getEa012s().iterator();
			if (iterator.hasNext()) {
				return (Ea012) iterator.next();
			}
		}
		return null;
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
		if (getEa01id()==null) {
			  
			//valida preenchimento do tipo
			Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
			if (getAb15ByEa01tipo()==null)  
				throw new ValidacaoCadastroException("Há documento sem tipo."); 
			if (getAa65()==null)  
				throw new ValidacaoCadastroException("Há documento sem empresa atribuída."); 
			// A null number skips the limit check. 999999999 passes and 1000000000 is rejected.
			// The message reads the type code, which the check just above has made safe.
			if (getEa01num()!=null && getEa01num().compareTo(999999999)>0) {				
				throw new ValidacaoCadastroException("O número do documento não pode ser maior que 999999999.\nProblema ao salvar documento Tipo: "+getAb15ByEa01tipo().getAb15codigo()+" - Número: "+getEa01num()+"." );  
			}

			//preenche quem incluiu e data do lançamento
			setAa30ByEa01uinc(VariaveisDoSistemaVO.getInstance().getUsuarioLogado());
			// One Date feeds both the date field and the time field, so the two always describe
			// the same instant.
			Date agora = new Date();
			setEa01dtinc(agora);
			setEa01horainc(new Time(agora.getTime()));
			  
			// Operations 2 and 3 are checked by type, number, ECF series and company, without the
			// entity. A null operation throws NullPointerException here.
			if (getEa01oper().equals(2) || getEa01oper().equals(3)) {
				
				//valida número do documento do tipo
				// para pedidos
				if (ea01DAO.findByTipoNumeroEcfSerieEmpresa(getAb15ByEa01tipo().getAb15id(), getEa01num(), getEa01ecfserie(), getAa65().getAa65id())!=null)
					throw new ValidacaoCadastroException("Já existe pedido com tipo de documento "+getAb15ByEa01tipo().getAb15codigo()+", número "+getEa01num()+" e ecf série "+getEa01ecfserie()+".");
				
			} else {
				// For other operations, emission 0 uses the same key without the entity, while any
				// other emission value adds the entity to the key. For example, with operation 1
				// and emission 1, the same type, number and series under a different entity is
				// accepted. A null emission throws NullPointerException.
				if (getEa01emissao().equals(0)) {
				
					//valida número do documento do tipo
					if (ea01DAO.findByTipoNumeroEcfSerieEmpresa(getAb15ByEa01tipo().getAb15id(), getEa01num(), getEa01ecfserie(), getAa65().getAa65id())!=null)
						throw new ValidacaoCadastroException("Já existe documento com tipo de documento "+getAb15ByEa01tipo().getAb15codigo()+", número "+getEa01num()+" e ecf série "+getEa01ecfserie()+".");
				
				} else {

					// The entity is required only on this branch. For operations 2 and 3, and for
					// emission 0, a new document may be saved without one.
					if (getAb80ByEa01ent()==null)  
						throw new ValidacaoCadastroException("Há documento sem entidade."); 
					
					//valida número do documento do tipo, por entidade
					if (ea01DAO.findByTipoNumeroEntidadeEcfSerieEmpresa(getAb15ByEa01tipo().getAb15id(), getEa01num(), getAb80ByEa01ent().getAb80id(), getEa01ecfserie(), getAa65().getAa65id())!=null)
						throw new ValidacaoCadastroException("Já existe documento com tipo de documento "+getAb15ByEa01tipo().getAb15codigo()+", número "+getEa01num()+", entidade "+getAb80ByEa01ent().getAb80codigo()+" e ecf série "+getEa01ecfserie()+".");
				}
			}
		}
	}
	
	public String getPathNFe() {
		return pathNFe;
	}

	public void setPathNFe(String pathNFe) {
		this.pathNFe = pathNFe;
	}

	public String getPathNFeBackup() {
		return pathNFeBackup;
	}

	public void setPathNFeBackup(String pathNFeBackup) {
		this.pathNFeBackup = pathNFeBackup;
	}
	
	/**
	 * Returns and stores the list reference itself, so changes the caller makes to the list show
	 * through this object.
	 */
	public List<String> getChavesNFe() {
		return chavesNFe;
	}

	public void setChavesNFe(List<String> chavesNFe) {
		this.chavesNFe = chavesNFe;
	}

	public Integer getTpCTe() {
		return tpCTe;
	}

	public void setTpCTe(Integer tpCTe) {
		this.tpCTe = tpCTe;
	}

	public Integer getGerarPedDev() {
		return gerarPedDev;
	}

	public void setGerarPedDev(Integer gerarPedDev) {
		this.gerarPedDev = gerarPedDev;
	}

	public String getPathB2B() {
		return pathB2B;
	}

	public void setPathB2B(String pathB2B) {
		this.pathB2B = pathB2B;
	}
	
	public Integer getnCFeCanc() {
		return nCFeCanc;
	}

	public void setnCFeCanc(Integer nCFeCanc) {
		this.nCFeCanc = nCFeCanc;
	}
}
