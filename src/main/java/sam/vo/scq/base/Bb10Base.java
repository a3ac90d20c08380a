/*
 * Maps one database record of 24 typed columns, plus any configured custom fields, onto an
 * abstract entity whose concrete subclass is Bb10, and maps it back again for the persistence
 * layer. An instance may start lazy, holding only its id. The first getter, setter, equals,
 * hashCode or toString call then fetches the full row through EntidadeMultitecDAO and copies it in
 * via ormDuplicarLazy. Setters on a record that already has an id report each real change to the
 * base class by column number. Six references to other entities and three child sets are described
 * as Relacionamento objects, built once by reflection, which the framework uses for joins, child
 * loading and cascaded saves.
 */
package sam.vo.scq.base;

import java.sql.Time;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa30Base;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab50;
import sam.vo.cgs.base.Ab50Base;
import sam.vo.sce.Bc02;
import sam.vo.sce.base.Bc02Base;
import sam.vo.scq.Bb10;
import sam.vo.scq.Bb101;
import sam.vo.scq.Bb102;
import sam.vo.scq.Bb103;
import sam.vo.batch.Ba111;
import sam.vo.spp.base.Ba111Base;

public abstract class Bb10Base extends EntidadeMultitec {

		/**
		 * Column list in the fixed order shared by ormQueryCreate's offsets, ormGetValores' array
		 * slots and the numbers given to informeAlteracao. Reference columns such as bb10empresa
		 * or bb10userlct hold the id of the linked entity, as criaRelacionamentos maps them.
		 */
		PropriedadeVO[] propriedades = { 
		 new PropriedadeVO("bb10id", Types.BIGINT)
		 ,new PropriedadeVO("bb10versao", Types.INTEGER)
		 ,new PropriedadeVO("bb10empresa", Types.BIGINT)
		 ,new PropriedadeVO("bb10num", Types.INTEGER)
		 ,new PropriedadeVO("bb10data", Types.DATE)
		 ,new PropriedadeVO("bb10item", Types.BIGINT)
		 ,new PropriedadeVO("bb10scq", Types.BIGINT)
		 ,new PropriedadeVO("bb10subdoc", Types.BIGINT)
		 ,new PropriedadeVO("bb10loteserie", Types.INTEGER)
		 ,new PropriedadeVO("bb10userlct", Types.BIGINT)
		 ,new PropriedadeVO("bb10dtlct", Types.DATE)
		 ,new PropriedadeVO("bb10hrlct", Types.TIME)
		 ,new PropriedadeVO("bb10userenc", Types.BIGINT)
		 ,new PropriedadeVO("bb10hrenc", Types.TIME)
		 ,new PropriedadeVO("bb10qt", Types.DOUBLE)
		 ,new PropriedadeVO("bb10qtamostra", Types.DOUBLE)
		 ,new PropriedadeVO("bb10qttolera", Types.DOUBLE)
		 ,new PropriedadeVO("bb10status", Types.INTEGER)
		 ,new PropriedadeVO("bb10just", Types.VARCHAR)
		 ,new PropriedadeVO("bb10dtenc", Types.DATE)
		 ,new PropriedadeVO("bb10dtaprovdata", Types.DATE)
		 ,new PropriedadeVO("bb10obs", Types.VARCHAR)
		 ,new PropriedadeVO("bb10du", Types.VARCHAR)
		 ,new PropriedadeVO("bb10nv", Types.INTEGER)
		};

	   /**
	    * Relationship list cached by the first call to ormGetAllRelacionamentos,
	    * ormGetRelacionamentoByName or ormGetRelacionamentosCascade; null until then.
	    */
	   private List<Relacionamento> joins;

		protected Long bb10id;   
		protected Integer bb10versao;   
		/**
		 * Linked entity for column bb10empresa; ormQueryCreate sets it as a lazy stub holding only
		 * the id, and ormGetValores writes back just that id.
		 */
		protected Aa65 aa65;   
		protected Integer bb10num;   
		protected Date bb10data;   
		protected Ab50 ab50;   
		protected Bc02 bc02;   
		protected Ba111 ba111;   
		protected Integer bb10loteserie;   
		/**
		 * Two separate Aa30 links, one for column bb10userlct and one for bb10userenc, each with
		 * its own setter and join name.
		 */
		protected Aa30 aa30ByBb10userlct;   
		protected Date bb10dtlct;   
		protected Time bb10hrlct;   
		protected Aa30 aa30ByBb10userenc;   
		protected Time bb10hrenc;   
		protected Decimal bb10qt;   
		protected Decimal bb10qtamostra;   
		protected Decimal bb10qttolera;   
		protected Integer bb10status;   
		protected String bb10just;   
		protected Date bb10dtenc;   
		protected Date bb10dtaprovdata;   
		protected String bb10obs;   
		protected String bb10du;   
		protected Integer bb10nv;   

	   /**
	    * Child records whose bb101ficha column points at bb10id; an EmptySet here means not yet
	    * loaded, not known to be empty.
	    */
	   protected Set<sam.vo.scq.Bb101> bb101s;

	   protected Set<sam.vo.scq.Bb102> bb102s;

	   protected Set<sam.vo.scq.Bb103> bb103s;

	/**
	 * Starts at version 1 with each child set as an EmptySet placeholder; when lazy is true the
	 * other fields stay unset until the first access triggers loadLazy. For example, a subclass
	 * built with id 5 and lazy true holds only 5 until getBb10num() is called.
	 */
	public Bb10Base(Long pbb10id, boolean lazy) {
		super(lazy);
		bb10id = pbb10id;
		this.bb10versao = 1;
		  
		bb101s = new EmptySet<sam.vo.scq.Bb101>();
		  
		bb102s = new EmptySet<sam.vo.scq.Bb102>();
		  
		bb103s = new EmptySet<sam.vo.scq.Bb103>();
	}

	
	/**
	 * Reads the id without loadLazy, because the id is what loadLazy itself needs to find the row.
	 */
	public Long getBb10id() {
		return bb10id;
	}

	public void setBb10id(Long pbb10id) {
		bb10id = pbb10id;
	}
	
	public Integer getBb10versao() {
		if (isLazy()) {
			loadLazy();
		}
		return bb10versao;
	}

	/**
	 * Each setter follows this pattern: load first so the comparison sees the stored value, then
	 * report a change only when the record has an id and the value differs. The number given to
	 * informeAlteracao is the column's slot in propriedades plus one, here 2 for bb10versao at
	 * slot 1. Records without an id report nothing.
	 */
	public void setBb10versao(Integer pbb10versao) {
		if (isLazy()) {
			loadLazy();
		}
    	if ((this.getValorId() != null) && (!isEquals(this.bb10versao, pbb10versao))) {
			informeAlteracao(2);
		}
		this.bb10versao = pbb10versao;
	}
	
	public sam.vo.cadastro.Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return aa65;
	}
	/**
	 * Takes the Base type but casts to Aa65, so an Aa65Base that is not an Aa65 fails with
	 * ClassCastException; the other reference setters cast the same way.
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) {
			loadLazy();
		}
		if ((this.getValorId() != null) && (!isEquals(this.aa65, aa65))) {
			informeAlteracao(3);
		}
		this.aa65 = (Aa65 ) aa65;
	}    
	
	public Integer getBb10num() {
		if (isLazy()) {
			loadLazy();
		}
		return bb10num;
	}

	public void setBb10num(Integer pbb10num) {
		if (isLazy()) {
			loadLazy();
		}
    	if ((this.getValorId() != null) && (!isEquals(this.bb10num, pbb10num))) {
			informeAlteracao(4);
		}
		this.bb10num = pbb10num;
	}
	
	public Date getBb10data() {
		if (isLazy()) {
			loadLazy();
		}
		return bb10data;
	}

	public void setBb10data(Date pbb10data) {
		if (isLazy()) {
			loadLazy();
		}
    	if ((this.getValorId() != null) && (!isEquals(this.bb10data, pbb10data))) {
			informeAlteracao(5);
		}
		this.bb10data = pbb10data;
	}
	
	public cadastro.Ab50 getAb50() {
		if (isLazy()) {
			loadLazy();
		}
		return ab50;
	}
	public void setAb50(Ab50Base ab50) {
		if (isLazy()) {
			loadLazy();
		}
		if ((this.getValorId() != null) && (!isEquals(this.ab50, ab50))) {
			informeAlteracao(6);
		}
		this.ab50 = (Ab50 ) ab50;
	}    
	
	public sam.vo.sce.Bc02 getBc02() {
		if (isLazy()) {
			loadLazy();
		}
		return bc02;
	}
	public void setBc02(Bc02Base bc02) {
		if (isLazy()) {
			loadLazy();
		}
		if ((this.getValorId() != null) && (!isEquals(this.bc02, bc02))) {
			informeAlteracao(7);
		}
		this.bc02 = (Bc02 ) bc02;
	}    
	
	public Ba111 getBa111() {
		if (isLazy()) {
			loadLazy();
		}
		return ba111;
	}
	public void setBa111(Ba111Base ba111) {
		if (isLazy()) {
			loadLazy();
		}
		if ((this.getValorId() != null) && (!isEquals(this.ba111, ba111))) {
			informeAlteracao(8);
		}
		this.ba111 = (Ba111 ) ba111;
	}    
	
	public Integer getBb10loteserie() {
		if (isLazy()) {
			loadLazy();
		}
		return bb10loteserie;
	}

	public void setBb10loteserie(Integer pbb10loteserie) {
		if (isLazy()) {
			loadLazy();
		}
    	if ((this.getValorId() != null) && (!isEquals(this.bb10loteserie, pbb10loteserie))) {
			informeAlteracao(9);
		}
		this.bb10loteserie = pbb10loteserie;
	}
	
	public sam.vo.cadastro.Aa30 getAa30ByBb10userlct() {
		if (isLazy()) {
			loadLazy();
		}
		return aa30ByBb10userlct;
	}
	public void setAa30ByBb10userlct(Aa30Base aa30ByBb10userlct) {
		if (isLazy()) {
			loadLazy();
		}
		if ((this.getValorId() != null) && (!isEquals(this.aa30ByBb10userlct, aa30ByBb10userlct))) {
			informeAlteracao(10);
		}
		this.aa30ByBb10userlct = (Aa30 ) aa30ByBb10userlct;
	}    
	
	public Date getBb10dtlct() {
		if (isLazy()) {
			loadLazy();
		}
		return bb10dtlct;
	}

	public void setBb10dtlct(Date pbb10dtlct) {
		if (isLazy()) {
			loadLazy();
		}
    	if ((this.getValorId() != null) && (!isEquals(this.bb10dtlct, pbb10dtlct))) {
			informeAlteracao(11);
		}
		this.bb10dtlct = pbb10dtlct;
	}
	
	public Time getBb10hrlct() {
		if (isLazy()) {
			loadLazy();
		}
		return bb10hrlct;
	}

	public void setBb10hrlct(Time pbb10hrlct) {
		if (isLazy()) {
			loadLazy();
		}
    	if ((this.getValorId() != null) && (!isEquals(this.bb10hrlct, pbb10hrlct))) {
			informeAlteracao(12);
		}
		this.bb10hrlct = pbb10hrlct;
	}
	
	public sam.vo.cadastro.Aa30 getAa30ByBb10userenc() {
		if (isLazy()) {
			loadLazy();
		}
		return aa30ByBb10userenc;
	}
	public void setAa30ByBb10userenc(Aa30Base aa30ByBb10userenc) {
		if (isLazy()) {
			loadLazy();
		}
		if ((this.getValorId() != null) && (!isEquals(this.aa30ByBb10userenc, aa30ByBb10userenc))) {
			informeAlteracao(13);
		}
		this.aa30ByBb10userenc = (Aa30 ) aa30ByBb10userenc;
	}    
	
	public Time getBb10hrenc() {
		if (isLazy()) {
			loadLazy();
		}
		return bb10hrenc;
	}

	public void setBb10hrenc(Time pbb10hrenc) {
		if (isLazy()) {
			loadLazy();
		}
    	if ((this.getValorId() != null) && (!isEquals(this.bb10hrenc, pbb10hrenc))) {
			informeAlteracao(14);
		}
		this.bb10hrenc = pbb10hrenc;
	}
	
	public Decimal getBb10qt() {
		if (isLazy()) {
			loadLazy();
		}
		return bb10qt;
	}

	public void setBb10qt(Decimal pbb10qt) {
		if (isLazy()) {
			loadLazy();
		}
    	if ((this.getValorId() != null) && (!isEquals(this.bb10qt, pbb10qt))) {
			informeAlteracao(15);
		}
		this.bb10qt = pbb10qt;
	}
	
	public Decimal getBb10qtamostra() {
		if (isLazy()) {
			loadLazy();
		}
		return bb10qtamostra;
	}

	public void setBb10qtamostra(Decimal pbb10qtamostra) {
		if (isLazy()) {
			loadLazy();
		}
    	if ((this.getValorId() != null) && (!isEquals(this.bb10qtamostra, pbb10qtamostra))) {
			informeAlteracao(16);
		}
		this.bb10qtamostra = pbb10qtamostra;
	}
	
	public Decimal getBb10qttolera() {
		if (isLazy()) {
			loadLazy();
		}
		return bb10qttolera;
	}

	public void setBb10qttolera(Decimal pbb10qttolera) {
		if (isLazy()) {
			loadLazy();
		}
    	if ((this.getValorId() != null) && (!isEquals(this.bb10qttolera, pbb10qttolera))) {
			informeAlteracao(17);
		}
		this.bb10qttolera = pbb10qttolera;
	}
	
	public Integer getBb10status() {
		if (isLazy()) {
			loadLazy();
		}
		return bb10status;
	}

	public void setBb10status(Integer pbb10status) {
		if (isLazy()) {
			loadLazy();
		}
    	if ((this.getValorId() != null) && (!isEquals(this.bb10status, pbb10status))) {
			informeAlteracao(18);
		}
		this.bb10status = pbb10status;
	}
	
	public String getBb10just() {
		if (isLazy()) {
			loadLazy();
		}
		return bb10just;
	}

	public void setBb10just(String pbb10just) {
		if (isLazy()) {
			loadLazy();
		}
    	if ((this.getValorId() != null) && (!isEquals(this.bb10just, pbb10just))) {
			informeAlteracao(19);
		}
		this.bb10just = pbb10just;
	}
	
	public Date getBb10dtenc() {
		if (isLazy()) {
			loadLazy();
		}
		return bb10dtenc;
	}

	public void setBb10dtenc(Date pbb10dtenc) {
		if (isLazy()) {
			loadLazy();
		}
    	if ((this.getValorId() != null) && (!isEquals(this.bb10dtenc, pbb10dtenc))) {
			informeAlteracao(20);
		}
		this.bb10dtenc = pbb10dtenc;
	}
	
	public Date getBb10dtaprovdata() {
		if (isLazy()) {
			loadLazy();
		}
		return bb10dtaprovdata;
	}

	public void setBb10dtaprovdata(Date pbb10dtaprovdata) {
		if (isLazy()) {
			loadLazy();
		}
    	if ((this.getValorId() != null) && (!isEquals(this.bb10dtaprovdata, pbb10dtaprovdata))) {
			informeAlteracao(21);
		}
		this.bb10dtaprovdata = pbb10dtaprovdata;
	}
	
	public String getBb10obs() {
		if (isLazy()) {
			loadLazy();
		}
		return bb10obs;
	}

	public void setBb10obs(String pbb10obs) {
		if (isLazy()) {
			loadLazy();
		}
    	if ((this.getValorId() != null) && (!isEquals(this.bb10obs, pbb10obs))) {
			informeAlteracao(22);
		}
		this.bb10obs = pbb10obs;
	}
	
	public String getBb10du() {
		if (isLazy()) {
			loadLazy();
		}
		return bb10du;
	}

	public void setBb10du(String pbb10du) {
		if (isLazy()) {
			loadLazy();
		}
    	if ((this.getValorId() != null) && (!isEquals(this.bb10du, pbb10du))) {
			informeAlteracao(23);
		}
		this.bb10du = pbb10du;
	}
	
	public Integer getBb10nv() {
		if (isLazy()) {
			loadLazy();
		}
		return bb10nv;
	}

	public void setBb10nv(Integer pbb10nv) {
		if (isLazy()) {
			loadLazy();
		}
    	if ((this.getValorId() != null) && (!isEquals(this.bb10nv, pbb10nv))) {
			informeAlteracao(24);
		}
		this.bb10nv = pbb10nv;
	}

	/**
	 * Relacionamento 1:N
	 */
	public Set<sam.vo.scq.Bb101> getBb101s() {
		// Loads the record, then swaps the EmptySet placeholder for a set fetched by the DAO
		// through the child column bb101ficha matched against this record; later calls return that
		// same set.
		if (isLazy()) {
			loadLazy();
		}
		   if (bb101s instanceof EmptySet) {
		       bb101s = new EntidadeMultitecDAO().getSetLazy(this, "bb101ficha", sam.vo.scq.Bb101.class);
		    }
			return bb101s;
	}
   
	/**
	 * Replaces the set as given, with no lazy load and no change report; passing an EmptySet makes
	 * the next getBb101s query again.
	 */
	public void setBb101s(Set<sam.vo.scq.Bb101> pbb101s) {
				bb101s = pbb101s;
			}
	/**
	 * Add hook that criaRelacionamentos registers by reflection for child rows; null children are
	 * ignored.
	 */
	public void addToBb101s(Bb101 pbb101) {
		if (pbb101 == null) {
			return;
		}
		// Loading must come first, because ormDuplicarLazy replaces bb101s with the fetched
		// record's set, which would drop a child added before it.
		if (isLazy()) loadLazy();
		if (bb101s == null) {
			bb101s = new PersistSet<>(Bb101.class);
		}
		// While inLoadLazy is set, a fresh empty PersistSet is used instead of querying the DAO.
		// Otherwise the stored children are fetched first, so the new one joins them rather than
		// replacing them.
		if (bb101s instanceof EmptySet) {
			if (inLoadLazy) {
				bb101s = new PersistSet<>(Bb101.class);
			} else {
				bb101s = new EntidadeMultitecDAO().getSetLazy(this, "bb101ficha", sam.vo.scq.Bb101.class);
			}
		}

		// Links the child back to this record before it is stored in the set.
		pbb101.setBb10(this);
		bb101s.add(pbb101);
	}	
  
	/**
	 * Relacionamento 1:N
	 */
	public Set<sam.vo.scq.Bb102> getBb102s() {
		// Same flow as getBb101s, keyed on bb102ficha.
		if (isLazy()) {
			loadLazy();
		}
		   if (bb102s instanceof EmptySet) {
		       bb102s = new EntidadeMultitecDAO().getSetLazy(this, "bb102ficha", sam.vo.scq.Bb102.class);
		    }
			return bb102s;
	}
   
	public void setBb102s(Set<sam.vo.scq.Bb102> pbb102s) {
				bb102s = pbb102s;
			}
	/**
	 * Same flow as addToBb101s: ignore null, load, resolve the placeholder, link back, then add.
	 */
	public void addToBb102s(Bb102 pbb102) {
		if (pbb102 == null) {
			return;
		}
		if (isLazy()) loadLazy();
		if (bb102s == null) {
			bb102s = new PersistSet<>(Bb102.class);
		}
		if (bb102s instanceof EmptySet) {
			if (inLoadLazy) {
				bb102s = new PersistSet<>(Bb102.class);
			} else {
				bb102s = new EntidadeMultitecDAO().getSetLazy(this, "bb102ficha", sam.vo.scq.Bb102.class);
			}
		}

		pbb102.setBb10(this);
		bb102s.add(pbb102);
	}	
  
	/**
	 * Relacionamento 1:N
	 */
	public Set<sam.vo.scq.Bb103> getBb103s() {
		// Same flow as getBb101s, keyed on bb103ficha.
		if (isLazy()) {
			loadLazy();
		}
		   if (bb103s instanceof EmptySet) {
		       bb103s = new EntidadeMultitecDAO().getSetLazy(this, "bb103ficha", sam.vo.scq.Bb103.class);
		    }
			return bb103s;
	}
   
	public void setBb103s(Set<sam.vo.scq.Bb103> pbb103s) {
				bb103s = pbb103s;
			}
	/**
	 * Same flow as addToBb101s, for Bb103 children.
	 */
	public void addToBb103s(Bb103 pbb103) {
		if (pbb103 == null) {
			return;
		}
		if (isLazy()) loadLazy();
		if (bb103s == null) {
			bb103s = new PersistSet<>(Bb103.class);
		}
		if (bb103s instanceof EmptySet) {
			if (inLoadLazy) {
				bb103s = new PersistSet<>(Bb103.class);
			} else {
				bb103s = new EntidadeMultitecDAO().getSetLazy(this, "bb103ficha", sam.vo.scq.Bb103.class);
			}
		}

		pbb103.setBb10(this);
		bb103s.add(pbb103);
	}	

	/**
	 * Reads columns by offset in propriedades order, so offset is where this entity's first column
	 * sits in the row.
	 */
	@Override
   public void ormQueryCreate(IResultSetControl rsc, int offset) throws Exception {
      bb10id = rsc.getLong(offset + 0);
      this.bb10versao = rsc.getInteger(offset + 1);
      
		// Built without a null check, so aa65 and ab50 are always stubs after this, possibly
		// holding a null id. In contrast, bc02, ba111 and both Aa30 links become null when their
		// column is null.
		this.aa65 = new Aa65(rsc.getLong(offset + 2), true);
      this.bb10num = rsc.getInteger(offset + 3);
      this.bb10data = rsc.getDate(offset + 4);
      
		this.ab50 = new Ab50(rsc.getLong(offset + 5), true);
		if (rsc.getLong(offset + 6) == null) {
			this.bc02 = null;
		} else {
      this.bc02 = new Bc02(rsc.getLong(offset + 6), true);
		}
		if (rsc.getLong(offset + 7) == null) {
			this.ba111 = null;
		} else {
      this.ba111 = new Ba111(rsc.getLong(offset + 7), true);
		}
      this.bb10loteserie = rsc.getInteger(offset + 8);
      
		if (rsc.getLong(offset + 9) == null) {
			this.aa30ByBb10userlct = null;
		} else {
      this.aa30ByBb10userlct = new Aa30(rsc.getLong(offset + 9), true);
		}
      this.bb10dtlct = rsc.getDate(offset + 10);
      this.bb10hrlct = rsc.getTime(offset + 11);
      
		if (rsc.getLong(offset + 12) == null) {
			this.aa30ByBb10userenc = null;
		} else {
      this.aa30ByBb10userenc = new Aa30(rsc.getLong(offset + 12), true);
		}
      this.bb10hrenc = rsc.getTime(offset + 13);
      this.bb10qt = rsc.getDecimal(offset + 14);
      this.bb10qtamostra = rsc.getDecimal(offset + 15);
      this.bb10qttolera = rsc.getDecimal(offset + 16);
      this.bb10status = rsc.getInteger(offset + 17);
      this.bb10just = rsc.getString(offset + 18);
      this.bb10dtenc = rsc.getDate(offset + 19);
      this.bb10dtaprovdata = rsc.getDate(offset + 20);
      this.bb10obs = rsc.getString(offset + 21);
      this.bb10du = rsc.getString(offset + 22);
      this.bb10nv = rsc.getInteger(offset + 23);
      
    	// Custom fields follow the 24 fixed columns; with offset 10 and two custom fields they are
    	// read from columns 34 and 35.
    	PropriedadeCustom[] custom = super.getCustomFields(getClass());		

		//carrega os valores dos campos customizados
		if (custom != null) {
			for (int i1 = 0; i1 < custom.length; i1++) {
				setCustomFieldValue(custom[i1].getNome(),rsc.getObject(offset + 24 + i1, MultiSQLType.NO_TYPED),false);
			}
		}
   }
	
	/**
	 * Fetches the full row by id and copies it in. A missing row raises MultitecRuntimeException
	 * inside the try, so the caller sees it wrapped as the generic loading error, with the
	 * not-found one as its cause.
	 */
	private void loadLazy() {
    	try {
			EntidadeMultitec dados = new EntidadeMultitecDAO().getInstancia(getClass(), getValorId());
			if (dados == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+ getClass().getSimpleName() +" Id: "+ getValorId() +"");
			}
			
			ormDuplicarLazy(dados);
			// Cleared only after a successful copy; on failure the object stays lazy and the next
			// access tries again.
			isLazy = false;

		}
		catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}

	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec multitec) { 

		// The argument must be a Bb10 or the cast throws ClassCastException. Child sets are
		// assigned by reference, so afterwards this instance and the source point at the same set
		// objects.
		Bb10 objeto = (Bb10)multitec;
		
		this.bb10id = objeto.bb10id;
		this.bb10versao = objeto.bb10versao;
		this.aa65 = objeto.aa65;
		this.bb10num = objeto.bb10num;
		this.bb10data = objeto.bb10data;
		this.ab50 = objeto.ab50;
		this.bc02 = objeto.bc02;
		this.ba111 = objeto.ba111;
		this.bb10loteserie = objeto.bb10loteserie;
		this.aa30ByBb10userlct = objeto.aa30ByBb10userlct;
		this.bb10dtlct = objeto.bb10dtlct;
		this.bb10hrlct = objeto.bb10hrlct;
		this.aa30ByBb10userenc = objeto.aa30ByBb10userenc;
		this.bb10hrenc = objeto.bb10hrenc;
		this.bb10qt = objeto.bb10qt;
		this.bb10qtamostra = objeto.bb10qtamostra;
		this.bb10qttolera = objeto.bb10qttolera;
		this.bb10status = objeto.bb10status;
		this.bb10just = objeto.bb10just;
		this.bb10dtenc = objeto.bb10dtenc;
		this.bb10dtaprovdata = objeto.bb10dtaprovdata;
		this.bb10obs = objeto.bb10obs;
		this.bb10du = objeto.bb10du;
		this.bb10nv = objeto.bb10nv;
		
		this.bb101s = objeto.bb101s;
		this.bb102s = objeto.bb102s;
		this.bb103s = objeto.bb103s;
		
		// Custom values are copied by name from the source record.
		PropriedadeCustom[] custom = super.getCustomFields(getClass());
		
		if (custom != null)
		{
			for (int i = 0; i < custom.length; i++)
			{
				setCustomFieldValue(custom[i].getNome(),objeto.getCustomFieldValue(custom[i].getNome()),false);
			}
		}
	}


   @Override
   public Object[] ormGetValores() {
      // Sized from ormGetPropriedades, so custom field values fit after slot 23.
      Object[] objetos = new Object[ormGetPropriedades().length];
      
          // Values go through the getters, so a lazy record loads before being written out.
          objetos[0] = this.getBb10id();
          objetos[1] = this.getBb10versao();
          // References become their ids and java.util.Date values become java.sql.Date, while Time
          // and Decimal values pass through as they are.
          objetos[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
          objetos[3] = this.getBb10num();
          objetos[4] = this.getBb10data() == null ? null : new java.sql.Date(this.getBb10data().getTime());
          objetos[5] = this.getAb50() == null ? null : this.getAb50().getValorId();
          objetos[6] = this.getBc02() == null ? null : this.getBc02().getValorId();
          objetos[7] = this.getBa111() == null ? null : this.getBa111().getValorId();
          objetos[8] = this.getBb10loteserie();
          objetos[9] = this.getAa30ByBb10userlct() == null ? null : this.getAa30ByBb10userlct().getValorId();
          objetos[10] = this.getBb10dtlct() == null ? null : new java.sql.Date(this.getBb10dtlct().getTime());
          objetos[11] = this.getBb10hrlct();
          objetos[12] = this.getAa30ByBb10userenc() == null ? null : this.getAa30ByBb10userenc().getValorId();
          objetos[13] = this.getBb10hrenc();
          objetos[14] = this.getBb10qt();
          objetos[15] = this.getBb10qtamostra();
          objetos[16] = this.getBb10qttolera();
          objetos[17] = this.getBb10status();
          objetos[18] = this.getBb10just();
          objetos[19] = this.getBb10dtenc() == null ? null : new java.sql.Date(this.getBb10dtenc().getTime());
          objetos[20] = this.getBb10dtaprovdata() == null ? null : new java.sql.Date(this.getBb10dtaprovdata().getTime());
          objetos[21] = this.getBb10obs();
          objetos[22] = this.getBb10du();
          objetos[23] = this.getBb10nv();
          
		PropriedadeCustom[] custom = super.getCustomFields(getClass());
		
		if (custom != null)
		{
			for (int i = 0; i < custom.length; i++)
			{
				objetos[24 + i] = getCustomFieldValue(custom[i].getNome());
			}
		}
      
      return objetos;
   }
   
 	@Override
	public String getCampoId() {	
		 return "bb10id";   
	}
	
	@Override
	public Long getValorId() {
        return bb10id;    
        }
	
	@Override
	public void ormSetValorId(Long pid) {
		bb10id = pid;  
	}
	
	@Override
	public String ormGetCampoVersao() {
		   return "bb10versao";
	}
	
	@Override
	public void ormSetValorVersao(int versao) {
		// Goes through the setter, so on a record with an id a changed version is reported as
		// change 2.
		setBb10versao(versao);
	}
	
	@Override
	  public int ormGetValorVersao() {
		   // Reads the field directly, without loadLazy, and unboxes it to int.
		   return bb10versao;
	}
    
	
	@Override
   public PropriedadeVO[] ormGetPropriedades() { 
        // When custom fields exist, a combined array is built by criaPropriedadesAgrupadas on each
        // call; otherwise the shared base array is returned.
        if (super.getCustomFields(getClass()) != null) {
            return criaPropriedadesAgrupadas(propriedades);
        }       
		return propriedades;

   }
   
   @Override
   public String ormGetSequenceName() {
	   return "bb_sequence"; 
   }

   @Override
   public int ormGetIndexId(int index) {
	   return 0 + index;
   }
   
   /**
    * Builds nine links. Six go to referenced entities, each pairing a column of this record with
    * the target's id column and the setter to call. Three cascade to child sets, pairing bb10id
    * with the child's back column and the addTo method. Methods are found by reflection on the
    * runtime class, so renaming one makes getMethod fail and this throws RuntimeException.
    */
   private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> linksTemp = new ArrayList<Relacionamento>(9);
		try{
    		Relacionamento link = new Relacionamento();		

    link = new Relacionamento();
    link.setJoinName("aa65");
    link.setEntidadeDoParametro(new Aa65());
	link.setColunaObjeto("bb10empresa");
	link.setColunaParametro("aa65id");
    link.setMetodo(this.getClass().getMethod("setAa65",  Aa65Base.class));
    linksTemp.add(link);
  
    link = new Relacionamento();
    link.setJoinName("ab50");
    link.setEntidadeDoParametro(new Ab50());
	link.setColunaObjeto("bb10item");
	link.setColunaParametro("ab50id");
    link.setMetodo(this.getClass().getMethod("setAb50",  Ab50Base.class));
    linksTemp.add(link);
  
    link = new Relacionamento();
    link.setJoinName("bc02");
    link.setEntidadeDoParametro(new Bc02());
	link.setColunaObjeto("bb10scq");
	link.setColunaParametro("bc02id");
    link.setMetodo(this.getClass().getMethod("setBc02",  Bc02Base.class));
    linksTemp.add(link);
  
    link = new Relacionamento();
    link.setJoinName("ba111");
    link.setEntidadeDoParametro(new Ba111());
	link.setColunaObjeto("bb10subdoc");
	link.setColunaParametro("ba111id");
    link.setMetodo(this.getClass().getMethod("setBa111",  Ba111Base.class));
    linksTemp.add(link);
  
    // The two links to Aa30 differ only by join name, local column and setter.
    link = new Relacionamento();
    link.setJoinName("aa30ByBb10userlct");
    link.setEntidadeDoParametro(new Aa30());
	link.setColunaObjeto("bb10userlct");
	link.setColunaParametro("aa30id");
    link.setMetodo(this.getClass().getMethod("setAa30ByBb10userlct",  Aa30Base.class));
    linksTemp.add(link);
  
    link = new Relacionamento();
    link.setJoinName("aa30ByBb10userenc");
    link.setEntidadeDoParametro(new Aa30());
	link.setColunaObjeto("bb10userenc");
	link.setColunaParametro("aa30id");
    link.setMetodo(this.getClass().getMethod("setAa30ByBb10userenc",  Aa30Base.class));
    linksTemp.add(link);
  
	// Cascade links: ormGetRelacionamentosCascade returns only these, and the add method is looked
	// up with the child's exact class.
	link = new Relacionamento();
	link.setJoinName("bb101s");
	link.setCascadeJoin(true);
	link.setEntidadeDoParametro(new Bb101());
	link.setColunaObjeto("bb10id");
	link.setColunaParametro("bb101ficha");
    link.setMetodo(this.getClass().getMethod("addToBb101s",link.getEntidadeDoParametro().getClass()));    
    linksTemp.add(link);
  
	link = new Relacionamento();
	link.setJoinName("bb102s");
	link.setCascadeJoin(true);
	link.setEntidadeDoParametro(new Bb102());
	link.setColunaObjeto("bb10id");
	link.setColunaParametro("bb102ficha");
    link.setMetodo(this.getClass().getMethod("addToBb102s",link.getEntidadeDoParametro().getClass()));    
    linksTemp.add(link);
  
	link = new Relacionamento();
	link.setJoinName("bb103s");
	link.setCascadeJoin(true);
	link.setEntidadeDoParametro(new Bb103());
	link.setColunaObjeto("bb10id");
	link.setColunaParametro("bb103ficha");
    link.setMetodo(this.getClass().getMethod("addToBb103s",link.getEntidadeDoParametro().getClass()));    
    linksTemp.add(link);
  
			// Unmodifiable, so callers sharing the cached list cannot change it.
			return Collections.unmodifiableList(linksTemp);
		} 
		catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built once per instance and reused by the lookups below.
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		return joins;
	}
	/**
	 * Collects only child sets that are no longer EmptySet, meaning loaded or added to. Fields are
	 * read directly, so nothing is loaded here. With only bb102s touched, the result holds one
	 * collection.
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> registrosCascade = new ArrayList<Collection>();

		if (!(this.bb101s instanceof EmptySet)) {
			registrosCascade.add(this.bb101s);				
	   }
		if (!(this.bb102s instanceof EmptySet)) {
			registrosCascade.add(this.bb102s);				
	   }
		if (!(this.bb103s instanceof EmptySet)) {
			registrosCascade.add(this.bb103s);				
	   }
	   
		return registrosCascade;

	}

   /**
    * Case-insensitive match on join name, so "AA65" finds the aa65 link; returns null if none
    * matches.
    */
   @Override
   public Relacionamento ormGetRelacionamentoByName(String stObjeto) throws Exception{
	   
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
		
		for (Relacionamento link : this.joins) {
			if (link.getJoinName().equalsIgnoreCase(stObjeto)) {
				return link;
			}
		}
		
	   return null;
   }
   
   /**
    * Returns a fresh list, in build order, of the links flagged as cascade, here bb101s, bb102s
    * and bb103s.
    */
   @Override
   public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (this.joins == null) {
			this.joins = criaRelacionamentos();
		}
	   List<Relacionamento> linksRetorno = new ArrayList<Relacionamento>();
		
		for (Relacionamento link : this.joins )
		{
			if (link.isCascadeJoin()){
				linksRetorno.add(link);				
			}
			
		}
		return linksRetorno;
   }

	/**
   *
   * metodo equals<br> 
   * @param obj<br> 
   * @return boolean.<br> 
   */
  @Override
  public boolean equals(Object obj) {
	  // Loads this record; the other's values are read through its getters, which load it too.
	  if (isLazy()) {
			loadLazy();
	  }
      
      if (this == obj) {
          return true;
      }

      if (null == obj) {
          return false;
      }

      // Objects of different runtime classes are never equal.
      if (getClass() != obj.getClass()) {
          return false;
      }

      final Bb10 other = (Bb10) obj;
      
		// Equality rests only on the aa65 id and bb10num. Two records with the same pair are equal
		// even if every other column differs, and null on both sides counts as a match.
		if (this.aa65 == null) {
			if (other.getAa65() != null) {
	  	    	return false;
			}				
		} else {
			if (other.getAa65() == null) {
				return false;
			}
			
			if (this.aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null) {
		    	    return false;
				}				
			} else {
				if (!this.aa65.getValorId().equals(other.getAa65().getValorId()) ){
		    		return false;
				}
			}
		}
	  
		if (this.bb10num == null) {
			if (other.getBb10num() != null) {
	    	    return false;
			}				
		} else {
			if (!this.bb10num.equals(other.getBb10num()) ){
	    		return false;
			}
		}

        return true;

	}

	/**
	 * 
	 * metodo hashCode<br> 
	 * @return int.<br> 
	 */
	@Override
	public int hashCode() {
	  if (isLazy()) {
			loadLazy();
	  }
	  
	  // Concatenates the aa65 id and bb10num as text, the same fields equals compares, so equal
	  // records hash alike. Distinct pairs can share a hash: id 7 with num 12 and id 71 with num 2
	  // both give "712".
	  StringBuffer hash = new StringBuffer("");

	  	    hash.append(this.aa65 == null ? "" : this.aa65.getValorId() == null ? "" : this.aa65.getValorId());

	  	    hash.append(this.bb10num == null ? "" : this.bb10num);
	  
	  return hash.toString().hashCode();
	}
	
	   @Override
	   public String toString(){
	    	// Walks only the base propriedades, so custom field values in valor are not printed.
	    	// The output looks like bb10id=5;bb10versao=1;... with references shown as ids.
	    	if (isLazy()) {
				loadLazy();
	    	}	  
     
        StringBuilder msg = new StringBuilder( ); 
        Object[] valor = ormGetValores();
        
        int i = 0;
        
		for (PropriedadeVO prop : propriedades) {
			if (i != 0) {
				msg.append(";");
			}
				
			msg.append(prop.getNome()).append("=").append(valor[i]);
			i++;
				
		}
        
        return msg.toString();
	   }	

  /**
   * Has no checks, so every record passes at this level.
   */
  @Override
	public void validar() throws ValidacaoCadastroException {
	}

}
