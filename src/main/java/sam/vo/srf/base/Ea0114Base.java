/*
 * Maps one ea0114 database row to an entity that can be loaded lazily, on top of EntidadeMultitec.
 * The propriedades array fixes a column order that ormQueryCreate reads from a result set,
 * ormGetValores writes back out and toString labels, with custom fields placed after position 17.
 * An instance built with isLazy true holds only its id. It is filled when a field accessor other
 * than the id pair, or equals, hashCode or toString, calls loadLazy, which fetches the row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Setters report changes on rows that
 * already have an id, and eight foreign keys are described as Relacionamento objects built once
 * per instance.
 */
package sam.vo.srf.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab40;
import cadastro.Ab54;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.cgs.base.Ab36Base;
import sam.vo.cgs.base.Ab40Base;
import sam.vo.cgs.base.Ab54Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;

/**
 * Suppresses the raw-type warning caused by the List<Collection> return type of
 * ormGetRegistrosCascade.
 */
@SuppressWarnings("rawtypes")
public abstract class Ea0114Base extends EntidadeMultitec {

	/**
	 * Holds the column name and java.sql.Types code of each persisted value. Position i here is
	 * also slot i in ormGetValores and result-set column i plus liberado in ormQueryCreate, so
	 * reordering one needs the same change in all three. Foreign-key columns carry the ids of
	 * related entities; for example, ea0114itemdoc holds the ea011 id and ea0114un holds the ab36
	 * id.
	 */
	PropriedadeVO[] propriedades = {
			/*00*/new PropriedadeVO("ea0114id", Types.BIGINT),
			new PropriedadeVO("ea0114versao", Types.INTEGER),
			new PropriedadeVO("ea0114itemdoc", Types.BIGINT),
			/*03*/new PropriedadeVO("ea0114seq", Types.INTEGER),
			new PropriedadeVO("ea0114cc", Types.BIGINT),
			new PropriedadeVO("ea0114nat", Types.BIGINT),
			/*06*/new PropriedadeVO("ea0114stat", Types.BIGINT),
			new PropriedadeVO("ea0114local", Types.BIGINT),
			new PropriedadeVO("ea0114lote", Types.VARCHAR),
			/*09*/new PropriedadeVO("ea0114serie", Types.VARCHAR),
			new PropriedadeVO("ea0114dtfabric", Types.DATE),
			new PropriedadeVO("ea0114dtvalid", Types.DATE),
			/*12*/new PropriedadeVO("ea0114qt", Types.DOUBLE),
			new PropriedadeVO("ea0114codagreg", Types.VARCHAR),
			new PropriedadeVO("ea0114un", Types.BIGINT),
			/*15*/new PropriedadeVO("ea0114tipo", Types.BIGINT),
			new PropriedadeVO("ea0114num", Types.INTEGER),
			new PropriedadeVO("ea0114ent", Types.BIGINT)};
	
	/**
	 * Built on first use by criaRelacionamentos and then reused by the three relationship lookups
	 * below; each instance keeps its own list.
	 */
	private List<Relacionamento> joins;
	
	/**
	 * Replaces a lazy stub with the stored row. It loads the entity of the same class and id,
	 * copies every field and custom field over, then clears isLazy so later accessors skip the
	 * load. The not-found exception thrown inside the try is caught by the catch below and becomes
	 * the cause of the generic load error.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec entReserva = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if(entReserva == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+this.getValorId()+"");
			this.ormDuplicarLazy(entReserva);
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec original) {
		Ea0114 ea0114 = (Ea0114) original;
		this.ea0114id = ea0114.ea0114id;
		this.ea0114versao = ea0114.ea0114versao;
		this.ea011 = ea0114.ea011;
		this.ea0114seq = ea0114.ea0114seq;
		this.ab20 = ea0114.ab20;
		this.ab40 = ea0114.ab40;
		this.ab54 = ea0114.ab54;
		this.ab19 = ea0114.ab19;
		this.ea0114lote = ea0114.ea0114lote;
		this.ea0114serie = ea0114.ea0114serie;
		this.ea0114dtfabric = ea0114.ea0114dtfabric;
		this.ea0114dtvalid = ea0114.ea0114dtvalid;
		this.ea0114qt = ea0114.ea0114qt;
		this.ea0114codagreg = ea0114.ea0114codagreg;
		this.ab36 = ea0114.ab36;
		this.ab15 = ea0114.ab15;
		this.ea0114num = ea0114.ea0114num;
		this.ab80 = ea0114.ab80;

		PropriedadeCustom[] customFieldsDup = super.getCustomFields( this.getClass() );
		if( customFieldsDup != null ){
			for (int i = 0; i < customFieldsDup.length; i++) {
				this.setCustomFieldValue(customFieldsDup[i].getNome(), ea0114.getCustomFieldValue(customFieldsDup[i].getNome()), false);
			}
		}
	}

	protected Long ea0114id;

	protected Integer ea0114versao;

	/**
	 * Parent entity stored in column ea0114itemdoc; its id, together with ea0114seq, is what
	 * equals and hashCode compare.
	 */
	protected Ea011 ea011;

	protected Integer ea0114seq;

	/**
	 * These related entities map to columns through criaRelacionamentos: ab20 to ea0114cc, ab40 to
	 * ea0114nat, ab54 to ea0114stat, ab19 to ea0114local, ab36 to ea0114un, ab15 to ea0114tipo and
	 * ab80 to ea0114ent.
	 */
	protected Ab20 ab20;

	protected Ab40 ab40;

	protected Ab54 ab54;

	protected Ab19 ab19;

	protected String ea0114lote;

	protected String ea0114serie;

	protected Date ea0114dtfabric;

	protected Date ea0114dtvalid;

	protected Decimal ea0114qt;

	protected String ea0114codagreg;

	protected Ab36 ab36;

	protected Ab15 ab15;

	protected Integer ea0114num;

	protected Ab80 ab80;


	/**
	 * When isLazy is true this builds an entity known only by its id. The version starts at 1 and
	 * is overwritten by loadLazy or ormQueryCreate.
	 */
	public Ea0114Base(Long ea0114id, boolean isLazy) {
		super(isLazy);
		this.ea0114id = ea0114id;
		this.ea0114versao = 1;
	}

	/**
	 * Reads the id without loading, so a lazy stub can be identified without a database read;
	 * setEa0114id likewise neither loads nor reports a change.
	 */
	public Long getEa0114id() {
		return this.ea0114id;
	}
	
	public void setEa0114id(Long ea0114id) {
		this.ea0114id = ea0114id;
	}

	public Integer getEa0114versao() {
		if(this.isLazy())
			loadLazy();
		return this.ea0114versao;
	}
	
	/**
	 * Every setter follows this pattern. It first loads a lazy stub, so the comparison sees the
	 * stored value and a later load cannot overwrite the new one. It then calls informeAlteracao
	 * only when the row already has an id and isEquals finds the value changed. The number passed
	 * is one more than the column's position in propriedades: ea0114versao at position 1 reports
	 * 2, and ea0114num at position 16 reports 17.
	 */
	public void setEa0114versao(Integer ea0114versao) {
		if(this.isLazy())
			loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ea0114versao, ea0114versao))
				informeAlteracao(2);
		this.ea0114versao = ea0114versao;
	}

	public Ea011 getEa011() {
		if(this.isLazy())
			loadLazy();
		return this.ea011;
	}
	
	/**
	 * Accepts the base type but casts the value to Ea011, so an Ea011Base that is not an Ea011
	 * throws ClassCastException, while null passes the cast and clears the link. The other
	 * relationship setters behave the same way.
	 */
	public void setEa011(Ea011Base ea011) {
		if(this.isLazy())
			loadLazy();
		if((this.getValorId()!=null) && !this.isEquals(this.ea011, ea011))
				informeAlteracao(3);
		this.ea011 = (Ea011) ea011;
	}

	public Integer getEa0114seq() {
		if(this.isLazy())
			loadLazy();
		return this.ea0114seq;
	}
	
	public void setEa0114seq(Integer ea0114seq) {
		if(this.isLazy())
			loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ea0114seq, ea0114seq))
				informeAlteracao(4);
		this.ea0114seq = ea0114seq;
	}

	public Ab20 getAb20() {
		if(this.isLazy())
			loadLazy();
		return this.ab20;
	}
	
	public void setAb20(Ab20Base ab20) {
		if(this.isLazy())
			loadLazy();
		if((this.getValorId()!=null) && !this.isEquals(this.ab20, ab20))
				informeAlteracao(5);
		this.ab20 = (Ab20) ab20;
	}

	public Ab40 getAb40() {
		if(this.isLazy())
			loadLazy();
		return this.ab40;
	}
	
	public void setAb40(Ab40Base ab40) {
		if(this.isLazy())
			loadLazy();
		if((this.getValorId()!=null) && !this.isEquals(this.ab40, ab40))
				informeAlteracao(6);
		this.ab40 = (Ab40) ab40;
	}

	public Ab54 getAb54() {
		if(this.isLazy())
			loadLazy();
		return this.ab54;
	}
	
	public void setAb54(Ab54Base ab54) {
		if(this.isLazy())
			loadLazy();
		if((this.getValorId()!=null) && !this.isEquals(this.ab54, ab54))
				informeAlteracao(7);
		this.ab54 = (Ab54) ab54;
	}

	public Ab19 getAb19() {
		if(this.isLazy())
			loadLazy();
		return this.ab19;
	}
	
	public void setAb19(Ab19Base ab19) {
		if(this.isLazy())
			loadLazy();
		if((this.getValorId()!=null) && !this.isEquals(this.ab19, ab19))
				informeAlteracao(8);
		this.ab19 = (Ab19) ab19;
	}

	public String getEa0114lote() {
		if(this.isLazy())
			loadLazy();
		return this.ea0114lote;
	}
	
	public void setEa0114lote(String ea0114lote) {
		if(this.isLazy())
			loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ea0114lote, ea0114lote))
				informeAlteracao(9);
		this.ea0114lote = ea0114lote;
	}

	public String getEa0114serie() {
		if(this.isLazy())
			loadLazy();
		return this.ea0114serie;
	}
	
	public void setEa0114serie(String ea0114serie) {
		if(this.isLazy())
			loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ea0114serie, ea0114serie))
				informeAlteracao(10);
		this.ea0114serie = ea0114serie;
	}

	public Date getEa0114dtfabric() {
		if(this.isLazy())
			loadLazy();
		return this.ea0114dtfabric;
	}
	
	public void setEa0114dtfabric(Date ea0114dtfabric) {
		if(this.isLazy())
			loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ea0114dtfabric, ea0114dtfabric))
				informeAlteracao(11);
		this.ea0114dtfabric = ea0114dtfabric;
	}

	public Date getEa0114dtvalid() {
		if(this.isLazy())
			loadLazy();
		return this.ea0114dtvalid;
	}
	
	public void setEa0114dtvalid(Date ea0114dtvalid) {
		if(this.isLazy())
			loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ea0114dtvalid, ea0114dtvalid))
				informeAlteracao(12);
		this.ea0114dtvalid = ea0114dtvalid;
	}

	public Decimal getEa0114qt() {
		if(this.isLazy())
			loadLazy();
		return this.ea0114qt;
	}
	
	public void setEa0114qt(Decimal ea0114qt) {
		if(this.isLazy())
			loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ea0114qt, ea0114qt))
				informeAlteracao(13);
		this.ea0114qt = ea0114qt;
	}

	public String getEa0114codagreg() {
		if(this.isLazy())
			loadLazy();
		return this.ea0114codagreg;
	}
	
	public void setEa0114codagreg(String ea0114codagreg) {
		if(this.isLazy())
			loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ea0114codagreg, ea0114codagreg))
				informeAlteracao(14);
		this.ea0114codagreg = ea0114codagreg;
	}

	public Ab36 getAb36() {
		if(this.isLazy())
			loadLazy();
		return this.ab36;
	}
	
	public void setAb36(Ab36Base ab36) {
		if(this.isLazy())
			loadLazy();
		if((this.getValorId()!=null) && !this.isEquals(this.ab36, ab36))
				informeAlteracao(15);
		this.ab36 = (Ab36) ab36;
	}

	public Ab15 getAb15() {
		if(this.isLazy())
			loadLazy();
		return this.ab15;
	}
	
	public void setAb15(Ab15Base ab15) {
		if(this.isLazy())
			loadLazy();
		if((this.getValorId()!=null) && !this.isEquals(this.ab15, ab15))
				informeAlteracao(16);
		this.ab15 = (Ab15) ab15;
	}

	public Integer getEa0114num() {
		if(this.isLazy())
			loadLazy();
		return this.ea0114num;
	}
	
	public void setEa0114num(Integer ea0114num) {
		if(this.isLazy())
			loadLazy();
		if(this.getValorId()!=null && !this.isEquals(this.ea0114num, ea0114num))
				informeAlteracao(17);
		this.ea0114num = ea0114num;
	}

	public Ab80 getAb80() {
		if(this.isLazy())
			loadLazy();
		return this.ab80;
	}
	
	public void setAb80(Ab80Base ab80) {
		if(this.isLazy())
			loadLazy();
		if((this.getValorId()!=null) && !this.isEquals(this.ab80, ab80))
				informeAlteracao(18);
		this.ab80 = (Ab80) ab80;
	}



	@Override
	public void ormQueryCreate(IResultSetControl rs, int liberado) throws Exception {
		this.ea0114id = rs.getLong(0+liberado);
		this.ea0114versao = rs.getInteger(1+liberado);
		this.ea011 = new Ea011(rs.getLong(2+liberado), true);
		this.ea0114seq = rs.getInteger(3+liberado);
		this.ab20 = new Ab20(rs.getLong(4+liberado), true);
		this.ab40 = new Ab40(rs.getLong(5+liberado), true);
		// For these links a null column leaves the field null instead of creating a stub; ea011,
		// ab20 and ab40 above are wrapped without that check.
		this.ab54 = rs.getLong(6+liberado)==null ? null : new Ab54(rs.getLong(6+liberado), true);
		this.ab19 = rs.getLong(7+liberado)==null ? null : new Ab19(rs.getLong(7+liberado), true);
		this.ea0114lote = rs.getString(8+liberado);
		this.ea0114serie = rs.getString(9+liberado);
		this.ea0114dtfabric = rs.getDate(10+liberado);
		this.ea0114dtvalid = rs.getDate(11+liberado);
		this.ea0114qt = rs.getDecimal(12+liberado);
		this.ea0114codagreg = rs.getString(13+liberado);
		this.ab36 = rs.getLong(14+liberado)==null ? null : new Ab36(rs.getLong(14+liberado), true);
		this.ab15 = rs.getLong(15+liberado)==null ? null : new Ab15(rs.getLong(15+liberado), true);
		this.ea0114num = rs.getInteger(16+liberado);
		this.ab80 = rs.getLong(17+liberado)==null ? null : new Ab80(rs.getLong(17+liberado), true);
		PropriedadeCustom[] customFields = super.getCustomFields( this.getClass() );
		if( customFields != null ){
			for (int i = 0; i < customFields.length; i++) {
				// Custom fields follow the 18 fixed columns in the order getCustomFields returns
				// them, and are read untyped.
				setCustomFieldValue(customFields[i].getNome(), rs.getObject(18 + i + liberado, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// The length comes from ormGetPropriedades, which returns the criaPropriedadesAgrupadas
		// result when custom fields exist; custom values are written from slot 18 on.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getEa0114id();
		valores[1] = this.getEa0114versao();
		valores[2] = this.getEa011()==null ? null : this.getEa011().getValorId();
		valores[3] = this.getEa0114seq();
		valores[4] = this.getAb20()==null ? null : this.getAb20().getValorId();
		valores[5] = this.getAb40()==null ? null : this.getAb40().getValorId();
		valores[6] = this.getAb54()==null ? null : this.getAb54().getValorId();
		valores[7] = this.getAb19()==null ? null : this.getAb19().getValorId();
		valores[8] = this.getEa0114lote();
		valores[9] = this.getEa0114serie();
		// Converts to java.sql.Date with the same millisecond value, matching the DATE type
		// declared for these columns.
		valores[10] = this.getEa0114dtfabric() == null ? null : new java.sql.Date(this.getEa0114dtfabric().getTime());
		valores[11] = this.getEa0114dtvalid() == null ? null : new java.sql.Date(this.getEa0114dtvalid().getTime());
		valores[12] = this.getEa0114qt();
		valores[13] = this.getEa0114codagreg();
		valores[14] = this.getAb36()==null ? null : this.getAb36().getValorId();
		valores[15] = this.getAb15()==null ? null : this.getAb15().getValorId();
		valores[16] = this.getEa0114num();
		valores[17] = this.getAb80()==null ? null : this.getAb80().getValorId();
		PropriedadeCustom[] customFields = super.getCustomFields( this.getClass() );
		if( customFields != null ){
			for (int i = 0; i < customFields.length; i++) {
				valores[18 + i] = this.getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valores;
	}

	@Override
	public String getCampoId() {
		return "ea0114id";
	}
	
	@Override
	public Long getValorId() {
		return this.ea0114id;
	}

	@Override
	public void ormSetValorId(Long id){
		this.ea0114id = id;
	}

	@Override
	public String ormGetCampoVersao() {
		return "ea0114versao";
	}

	/**
	 * Goes through the setter, so a lazy stub is loaded and a changed version is reported like any
	 * other field.
	 */
	@Override
	public void ormSetValorVersao(int versao){
		this.setEa0114versao(versao);
	}

	/**
	 * Reads the field directly without loading, so on an unloaded stub it returns the 1 set by the
	 * constructor.
	 */
	@Override
	public int ormGetValorVersao() {
		return this.ea0114versao;
	}
	
	/**
	 * Returns the fixed array unless custom fields are declared for this class, in which case it
	 * returns the array built by criaPropriedadesAgrupadas; ormGetValores sizes its array from
	 * this result.
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if(super.getCustomFields( this.getClass() ) != null){
			return this.criaPropriedadesAgrupadas(propriedades);
		}else {
			return propriedades;
		}
	}

	@Override
	public String ormGetSequenceName(){
		return "ea_sequence";
	}
	
	/**
	 * Position of the id column in a result set where qtdeCamposLiberados columns come before this
	 * entity's columns, the same offset ormQueryCreate applies.
	 */
	@Override
	public int ormGetIndexId( int qtdeCamposLiberados ){
		return 0 + qtdeCamposLiberados;
	}

	/**
	 * Describes the eight foreign keys. Each Relacionamento names the join, holds an empty
	 * instance of the related class, pairs this entity's column with the related id column, and
	 * keeps the setter found by reflection. getMethod needs the exact Base parameter type, so
	 * renaming a setter or changing its parameter makes every relationship lookup fail with the
	 * RuntimeException below. The returned list cannot be modified.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> joinLsit = new ArrayList<Relacionamento>(8);
		try {
			Relacionamento jEa011 = new Relacionamento();
			jEa011 = new Relacionamento();
			jEa011.setJoinName("ea011");
			jEa011.setEntidadeDoParametro(new Ea011());
			jEa011.setColunaObjeto("ea0114itemdoc");
			jEa011.setColunaParametro("ea011id");
			jEa011.setMetodo(this.getClass().getMethod("setEa011", new Class[]{Ea011Base.class}));
			joinLsit.add(jEa011);

			Relacionamento jAb20 = new Relacionamento();
			jAb20.setJoinName("ab20");
			jAb20.setEntidadeDoParametro(new Ab20());
			jAb20.setColunaObjeto("ea0114cc");
			jAb20.setColunaParametro("ab20id");
			jAb20.setMetodo(this.getClass().getMethod("setAb20", new Class[]{Ab20Base.class}));
			joinLsit.add(jAb20);

			Relacionamento jAb40 = new Relacionamento();
			jAb40.setJoinName("ab40");
			jAb40.setEntidadeDoParametro(new Ab40());
			jAb40.setColunaObjeto("ea0114nat");
			jAb40.setColunaParametro("ab40id");
			jAb40.setMetodo(this.getClass().getMethod("setAb40", new Class[]{Ab40Base.class}));
			joinLsit.add(jAb40);

			Relacionamento jAb54 = new Relacionamento();
			jAb54.setJoinName("ab54");
			jAb54.setEntidadeDoParametro(new Ab54());
			jAb54.setColunaObjeto("ea0114stat");
			jAb54.setColunaParametro("ab54id");
			jAb54.setMetodo(this.getClass().getMethod("setAb54", new Class[]{Ab54Base.class}));
			joinLsit.add(jAb54);

			Relacionamento jAb19 = new Relacionamento();
			jAb19.setJoinName("ab19");
			jAb19.setEntidadeDoParametro(new Ab19());
			jAb19.setColunaObjeto("ea0114local");
			jAb19.setColunaParametro("ab19id");
			jAb19.setMetodo(this.getClass().getMethod("setAb19", new Class[]{Ab19Base.class}));
			joinLsit.add(jAb19);

			Relacionamento jAb36 = new Relacionamento();
			jAb36.setJoinName("ab36");
			jAb36.setEntidadeDoParametro(new Ab36());
			jAb36.setColunaObjeto("ea0114un");
			jAb36.setColunaParametro("ab36id");
			jAb36.setMetodo(this.getClass().getMethod("setAb36", new Class[]{Ab36Base.class}));
			joinLsit.add(jAb36);

			Relacionamento jAb15 = new Relacionamento();
			jAb15.setJoinName("ab15");
			jAb15.setEntidadeDoParametro(new Ab15());
			jAb15.setColunaObjeto("ea0114tipo");
			jAb15.setColunaParametro("ab15id");
			jAb15.setMetodo(this.getClass().getMethod("setAb15", new Class[]{Ab15Base.class}));
			joinLsit.add(jAb15);

			Relacionamento jAb80 = new Relacionamento();
			jAb80.setJoinName("ab80");
			jAb80.setEntidadeDoParametro(new Ab80());
			jAb80.setColunaObjeto("ea0114ent");
			jAb80.setColunaParametro("ab80id");
			jAb80.setMetodo(this.getClass().getMethod("setAb80", new Class[]{Ab80Base.class}));
			joinLsit.add(jAb80);

			return Collections.unmodifiableList(joinLsit);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Builds the list on the first call and returns that same unmodifiable list afterwards.
		if(this.joins == null)
		this.joins = this.criaRelacionamentos();
		return this.joins;
	}
	
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}
	
	@Override
	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(this.joins == null)
			this.joins = this.criaRelacionamentos();
		for (Relacionamento join : this.joins) {
			if(join.getJoinName().equalsIgnoreCase(joinName)){
				return join;
			}
		}
		return null;
	}
	
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(this.joins == null)
		this.joins = this.criaRelacionamentos();
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for (Relacionamento join : this.joins) {
			if(join.isCascadeJoin())
				cascades.add(join);
		}
		return cascades;
	}	
	
	@Override
	public boolean equals(Object obj) {
		if(this.isLazy())
			this.loadLazy();
		if (this == obj)
	         return true;
	      if (null == obj)
	         return false;
	      // Compares exact classes, so an instance of a subclass never equals an instance of this
	      // class.
	      if (this.getClass() != obj.getClass()){
	    		  return false;
	      }
	      Ea0114 other = (Ea0114) obj;
		 	if(this.ea011 == null){
		 if(other.getEa011() != null)
		     return false;
		 	}else{
		 if(other.getEa011() == null)
		     return false;
		 	
		 if(this.ea011.getValorId() == null){
		     if(other.getEa011().getValorId() != null)
		         return false;
		 }else if(!this.ea011.getValorId().equals(other.getEa011().getValorId()))
		     return false;
		 
		 	}
		 	if(this.ea0114seq == null){
		 if(other.getEa0114seq() != null)
		     return false;
		 	}else if(!this.ea0114seq.equals(other.getEa0114seq()))
		 return false;

	      return true;
	
	}

	@Override
	public int hashCode() {
		if(this.isLazy())
			this.loadLazy();		
		StringBuffer compare = new StringBuffer("");
		compare.append(this.ea011 == null || this.ea011.getValorId() == null? "" : this.ea011.getValorId());
		compare.append(this.ea0114seq == null? "" : this.ea0114seq);
		return compare.toString().hashCode();
	}

	@Override
	public String toString() {
		if(this.isLazy())
			this.loadLazy();
		StringBuilder valores = new StringBuilder();
		Object[] valor = this.ormGetValores();
		int i = 0;
		for (PropriedadeVO prop: this.propriedades) {
			if(i != 0)
				valores.append(";");
			valores.append(prop.getNome()).append("=").append(valor[i]);
			i++;
		}
		return valores.toString();
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
