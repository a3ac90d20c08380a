/*
 * Maps one row of a table with seventeen declared columns, plus any custom fields, onto an entity
 * that holds two single-row references (Aa65, Aa70) and a set of Ab601 child rows. ormQueryCreate
 * fills the fields from a result row by column offset, and ormGetValores returns them in the same
 * order as the propriedades array for writing back. An instance created as lazy carries only its
 * id until the first getter or setter call, which runs loadLazy and copies a freshly fetched
 * instance through ormDuplicarLazy. Setters report a change by property position only once the id
 * is set. The join descriptors are built on first use and cached in joins; the child set stays an
 * EmptySet marker until it is read or added to.
 */
package sam.vo.cgs.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa70;
import sam.vo.cas.base.Aa65Base;
import sam.vo.cas.base.Aa70Base;
import cadastro.Ab60;
import cadastro.Ab601;

public abstract class Ab60Base extends EntidadeMultitec   {

	
	/**
	 * Order matters: each entry's index is the slot ormGetValores writes and the offset from i
	 * that ormQueryCreate reads, and setters report that index plus one to informeAlteracao
	 * (ab60codigo, index 3, reports 4).
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("ab60id", Types.BIGINT ),
			new PropriedadeVO("ab60versao", Types.INTEGER ),
			new PropriedadeVO("ab60empresa", Types.BIGINT ),
			new PropriedadeVO("ab60codigo", Types.VARCHAR ),
			new PropriedadeVO("ab60descr", Types.VARCHAR ),
			new PropriedadeVO("ab60data", Types.DATE ),
			new PropriedadeVO("ab60dtvcto", Types.DATE ),
			new PropriedadeVO("ab60moeda", Types.BIGINT ),
			new PropriedadeVO("ab60icp", Types.INTEGER ),
			new PropriedadeVO("ab60txcom0", Types.DOUBLE ),
			new PropriedadeVO("ab60txcom1", Types.DOUBLE ),
			new PropriedadeVO("ab60txcom2", Types.DOUBLE ),
			new PropriedadeVO("ab60txcom3", Types.DOUBLE ),
			new PropriedadeVO("ab60txcom4", Types.DOUBLE ),
			new PropriedadeVO("ab60di", Types.DATE ),
			new PropriedadeVO("ab60du", Types.VARCHAR ),
			new PropriedadeVO("ab60nv", Types.INTEGER )
			};

	/**
	 * Cached join descriptors, built by criaRelacionamentos on the first call to any of the three
	 * relationship methods below and reused afterwards.
	 */
	private List<Relacionamento> joins;

    public String getCampoId() {
    	return "ab60id";
    }

	@Override
	public int ormGetIndexId(int globalSequence) {
		// The id is the first entry of propriedades, so its position is the global offset itself;
		// for example, globalSequence 5 gives 5.
		return 0 + globalSequence;
	}	

    public String ormGetSequenceName(){
    	return "ab_sequence";    	
    }    	 

	@Override
    public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields registered for this class, a grouped array from
		// criaPropriedadesAgrupadas is returned; without them, only the seventeen fixed entries
		// are returned.
		if (super.getCustomFields(getClass() ) != null) {	
		return criaPropriedadesAgrupadas(this.propriedades);
		}else {
		return this.propriedades;	
		}
    }
	
		
	/* ***** Atributos  ***** */

	protected Long ab60id;

	/**
	 * Version column named by ormGetCampoVersao; the constructor starts it at 1.
	 */
	protected Integer ab60versao;

	/**
	 * Stored as an object, but written out as its id for column ab60empresa; ormQueryCreate always
	 * builds a lazy Aa65 here, even from a null column value.
	 */
	protected Aa65 aa65;

	protected String ab60codigo;

	protected String ab60descr;

	protected Date ab60data;

	protected Date ab60dtvcto;

	/**
	 * Written out as its id for column ab60moeda; unlike aa65, it stays null when the column is
	 * null.
	 */
	protected Aa70 aa70;

	protected Integer ab60icp;

	/**
	 * Declared as DOUBLE in propriedades but held as Decimal; the same holds for the four
	 * ab60txcom fields.
	 */
	protected Decimal ab60txcom0;

	protected Decimal ab60txcom1;

	protected Decimal ab60txcom2;

	protected Decimal ab60txcom3;

	protected Decimal ab60txcom4;

	protected Date ab60di;

	protected String ab60du;

	protected Integer ab60nv;


	/* ***** Registros Filhos (Cascade)  ***** */


	protected Set<Ab601> ab601s;


	/* ***** Construtores  ***** */


	public Ab60Base( Long id, boolean lazy ) {
		// The lazy flag goes to the superclass; when it is true, the first getter or setter call
		// loads the full row for this id.
		super( lazy );
		this.ab60id = id;

        // A new object starts at version 1, so ormGetValorVersao can unbox it before any load.
        this.ab60versao = 1;

        // The EmptySet marks children as not yet fetched; getAb601s and addToAb601s replace it on
        // first use, and ormGetRegistrosCascade skips it.
        this.ab601s = new EmptySet();

	}

	/* ***** Getters e Setters  ***** */

	@Override
	public Long getValorId() {
		return this.ab60id;
	}

	@Override
	public void ormSetValorId(Long id) {
		this.ab60id = id;
	}

	public Long getAb60id() {
		return this.ab60id;
	}

	public void setAb60id( Long id ) {
		this.ab60id = id;
	}

	public Integer getAb60versao() {
		// Every getter loads a lazy instance first, so reading any single field fetches the whole
		// row.
		if (isLazy()){
			loadLazy();
		}
		return this.ab60versao;
	}

	public void setAb60versao(Integer ab60versao) {
		if (isLazy()) {
			loadLazy();
		}
		// A change is reported only for a record that already has an id and only when the value
		// differs; new records with a null id report nothing.
		if (getValorId() != null && !isEquals(this.ab60versao, ab60versao)){
				informeAlteracao(2);
		}
        this.ab60versao = ab60versao;
	}

	public Aa65 getAa65(){
		if (isLazy()){
			loadLazy();
		}
		return this.aa65;
	}

    public void setAa65( sam.vo.cas.base.Aa65Base aa65 ) {
		if (isLazy()) {
			loadLazy();
		}
        if (getValorId() != null && !isEquals(this.aa65, aa65)){
				informeAlteracao(3);
		}
		// The parameter is typed Aa65Base so that criaRelacionamentos can find this method by
		// reflection with Aa65Base.class; the cast then requires an actual Aa65.
		this.aa65 = (Aa65)aa65;
    }

	public String getAb60codigo() {
		if (isLazy()){
			loadLazy();
		}
		return this.ab60codigo;
	}

	public void setAb60codigo(String ab60codigo) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab60codigo, ab60codigo)){
				informeAlteracao(4);
		}
        this.ab60codigo = ab60codigo;
	}

	public String getAb60descr() {
		if (isLazy()){
			loadLazy();
		}
		return this.ab60descr;
	}

	public void setAb60descr(String ab60descr) {
		if (isLazy()) {
			loadLazy();
		}
        if (getValorId() != null && !isEquals(this.ab60descr, ab60descr)){
				informeAlteracao(5);
		}
		this.ab60descr = ab60descr;
    }

	public Date getAb60data() {
		if (isLazy()){
			loadLazy();
		}
		return this.ab60data;
	}

	public void setAb60data(Date ab60data) {
		if (isLazy()) {
			loadLazy();
		}
        if (getValorId() != null && !isEquals(this.ab60data, ab60data)){
				informeAlteracao(6);
		}
		this.ab60data = ab60data;
    }

	public Date getAb60dtvcto() {
		if (isLazy()){
			loadLazy();
		}
		return this.ab60dtvcto;
	}

	public void setAb60dtvcto(Date ab60dtvcto) {
		if (isLazy()) {
			loadLazy();
		}
        if (getValorId() != null && !isEquals(this.ab60dtvcto, ab60dtvcto)){
				informeAlteracao(7);
		}
		this.ab60dtvcto = ab60dtvcto;
    }

	public Aa70 getAa70(){
		if (isLazy()){
			loadLazy();
		}
		return this.aa70;
	}

    public void setAa70( sam.vo.cas.base.Aa70Base aa70 ) {
		if (isLazy()) {
			loadLazy();
		}
        if (getValorId() != null && !isEquals(this.aa70, aa70)){
				informeAlteracao(8);
		}
		this.aa70 = (Aa70)aa70;
    }

	public Integer getAb60icp() {
		if (isLazy()){
			loadLazy();
		}
		return this.ab60icp;
	}

	public void setAb60icp(Integer ab60icp) {
		if (isLazy()) {
			loadLazy();
		}
        if (getValorId() != null && !isEquals(this.ab60icp, ab60icp)){
				informeAlteracao(9);
		}
		this.ab60icp = ab60icp;
    }

	public Decimal getAb60txcom0() {
		if (isLazy()){
			loadLazy();
		}
		return this.ab60txcom0;
	}

	public void setAb60txcom0(Decimal ab60txcom0) {
		if (isLazy()) {
			loadLazy();
		}
        if (getValorId() != null && !isEquals(this.ab60txcom0, ab60txcom0)){
				informeAlteracao(10);
		}
		this.ab60txcom0 = ab60txcom0;
    }

	public Decimal getAb60txcom1() {
		if (isLazy()){
			loadLazy();
		}
		return this.ab60txcom1;
	}

	public void setAb60txcom1(Decimal ab60txcom1) {
		if (isLazy()) {
			loadLazy();
		}
        if (getValorId() != null && !isEquals(this.ab60txcom1, ab60txcom1)){
				informeAlteracao(11);
		}
		this.ab60txcom1 = ab60txcom1;
    }

	public Decimal getAb60txcom2() {
		if (isLazy()){
			loadLazy();
		}
		return this.ab60txcom2;
	}

	public void setAb60txcom2(Decimal ab60txcom2) {
		if (isLazy()) {
			loadLazy();
		}
        if (getValorId() != null && !isEquals(this.ab60txcom2, ab60txcom2)){
				informeAlteracao(12);
		}
		this.ab60txcom2 = ab60txcom2;
    }

	public Decimal getAb60txcom3() {
		if (isLazy()){
			loadLazy();
		}
		return this.ab60txcom3;
	}

	public void setAb60txcom3(Decimal ab60txcom3) {
		if (isLazy()) {
			loadLazy();
		}
        if (getValorId() != null && !isEquals(this.ab60txcom3, ab60txcom3)){
				informeAlteracao(13);
		}
		this.ab60txcom3 = ab60txcom3;
    }

	public Decimal getAb60txcom4() {
		if (isLazy()){
			loadLazy();
		}
		return this.ab60txcom4;
	}

	public void setAb60txcom4(Decimal ab60txcom4) {
		if (isLazy()) {
			loadLazy();
		}
        if (getValorId() != null && !isEquals(this.ab60txcom4, ab60txcom4)){
				informeAlteracao(14);
		}
		this.ab60txcom4 = ab60txcom4;
    }

	public Date getAb60di() {
		if (isLazy()){
			loadLazy();
		}
		return this.ab60di;
	}

	public void setAb60di(Date ab60di) {
		if (isLazy()) {
			loadLazy();
		}
        if (getValorId() != null && !isEquals(this.ab60di, ab60di)){
				informeAlteracao(15);
		}
		this.ab60di = ab60di;
    }

	public String getAb60du() {
		if (isLazy()){
			loadLazy();
		}
		return this.ab60du;
	}

	public void setAb60du(String ab60du) {
		if (isLazy()) {
			loadLazy();
		}
        if (getValorId() != null && !isEquals(this.ab60du, ab60du)){
				informeAlteracao(16);
		}
		this.ab60du = ab60du;
    }

	public Integer getAb60nv() {
		if (isLazy()){
			loadLazy();
		}
		return this.ab60nv;
	}

	public void setAb60nv(Integer ab60nv) {
		if (isLazy()) {
			loadLazy();
		}
        if (getValorId() != null && !isEquals(this.ab60nv, ab60nv)){
				informeAlteracao(17);
		}
		this.ab60nv = ab60nv;
    }


	/* ***** Getters e Setters Registros Filhos  ***** */

	public Set<Ab601> getAb601s(){
		if (isLazy()){
			loadLazy();
		}
		// On first read, the marker is replaced by the DAO's set of Ab601 rows whose ab601tab
		// points at this record; later reads return that same set.
		if (ab601s instanceof EmptySet){
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			ab601s = dao.getSetLazy(this, "ab601tab", Ab601.class);
		}
		return this.ab601s;
	}

	public void setAb601s(Set<Ab601> ab601s){
		// No lazy load and no change report here; the given set replaces the current one as is,
		// including null.
		this.ab601s = ab601s;
	}
	public void addToAb601s(Ab601 item){
		// A null item is ignored without loading anything.
		if (item == null){
			return;
		}
		if (isLazy()) loadLazy();
		// A null set, as left by setAb601s(null), starts over as an empty PersistSet.
		if (ab601s == null) {
			ab601s = new PersistSet<Ab601>( Ab601.class );
		}
		if (ab601s instanceof EmptySet){
			// While inLoadLazy is set, an empty PersistSet is started instead of querying the DAO
			// for existing children.
			if (inLoadLazy){
				ab601s = new PersistSet<Ab601>( Ab601.class );
			}else{
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				ab601s = dao.getSetLazy(this, "ab601tab", Ab601.class);
			}
		}
		// The child is pointed back at this parent before it joins the set; this is also the
		// method the cascade join calls for each loaded child.
		item.setAb60(this);
		ab601s.add(item);
	}

	/* ***** Cria Entidade da consulta ***** */

    public void ormQueryCreate( IResultSetControl rs, int i ) throws Exception {

		// Columns are read from offset i in propriedades order; with i = 0, the id is at 0, ab60nv
		// is at 16 and custom fields start at 17.
		this.ab60id = rs.getLong( 0 + i );

		this.ab60versao = rs.getInteger( 1 + i );

		this.aa65 = new Aa65( rs.getLong( 2 + i ), true );

		this.ab60codigo = rs.getString( 3 + i );

		this.ab60descr = rs.getString( 4 + i );

		this.ab60data = rs.getDate( 5 + i );

		this.ab60dtvcto = rs.getDate( 6 + i );

		// A null column leaves aa70 null instead of creating a lazy reference with no id.
		this.aa70 = rs.getLong( 7 + i ) == null ? null : new Aa70( rs.getLong( 7 + i ), true );

		this.ab60icp = rs.getInteger( 8 + i );

		this.ab60txcom0 = rs.getDecimal( 9 + i );

		this.ab60txcom1 = rs.getDecimal( 10 + i );

		this.ab60txcom2 = rs.getDecimal( 11 + i );

		this.ab60txcom3 = rs.getDecimal( 12 + i );

		this.ab60txcom4 = rs.getDecimal( 13 + i );

		this.ab60di = rs.getDate( 14 + i );

		this.ab60du = rs.getString( 15 + i );

		this.ab60nv = rs.getInteger( 16 + i );
		
		PropriedadeCustom[] fields = super.getCustomFields(getClass());
		if (fields != null) {
			for (int indexCustom = 0; indexCustom < fields.length; indexCustom++) {
				// Custom values are read untyped from the positions after the seventeen fixed
				// columns, in the order getCustomFields returns them.
				setCustomFieldValue(fields[indexCustom].getNome(), rs.getObject(i + 17
						+ indexCustom, MultiSQLType.NO_TYPED), false);
			}
		}
		

    }

	/**
	 * Realiza a atualização das informações desta instancia
	 * a partir do Banco de Dados.  Executado pelo isLazy nos getters
	 * (não execute manualmente)
	 */
	private void loadLazy(){
		try{
			// Fetches a complete instance of the same class by id; if nothing is found, a runtime
			// exception names the class and the id.
			EntidadeMultitec entidade = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if (entidade == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. "
						+ "Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			} else {
				ormDuplicarLazy(entidade);
			}
			// The lazy flag is cleared only after the copy succeeds; any failure, including the
			// not-found case, is rethrown wrapped with the load error message as its cause.
			isLazy = false;
		}catch(Exception e){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec entidade) {
		// Copies every field, including the child set and custom field values, by reference from
		// the fetched instance, so both objects share the same referenced objects.
		Ab60 obj = (Ab60)entidade;

		this.ab60id = obj.ab60id;

		this.ab60versao = obj.ab60versao;

		this.aa65 = obj.aa65;

		this.ab60codigo = obj.ab60codigo;

		this.ab60descr = obj.ab60descr;

		this.ab60data = obj.ab60data;

		this.ab60dtvcto = obj.ab60dtvcto;

		this.aa70 = obj.aa70;

		this.ab60icp = obj.ab60icp;

		this.ab60txcom0 = obj.ab60txcom0;

		this.ab60txcom1 = obj.ab60txcom1;

		this.ab60txcom2 = obj.ab60txcom2;

		this.ab60txcom3 = obj.ab60txcom3;

		this.ab60txcom4 = obj.ab60txcom4;

		this.ab60di = obj.ab60di;

		this.ab60du = obj.ab60du;

		this.ab60nv = obj.ab60nv;

		this.ab601s = obj.ab601s;
		PropriedadeCustom[] fields = super.getCustomFields(getClass());
		if (fields != null) {
			for (int indexCustom = 0; indexCustom < fields.length; indexCustom++) {
				setCustomFieldValue(fields[indexCustom].getNome(),obj.getCustomFieldValue(fields[indexCustom].getNome()), false);
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		// Sized from ormGetPropriedades so that custom field slots after index 16 fit.
		Object[] valores = new Object[ormGetPropriedades().length];

		valores[0] = getAb60id();
		valores[1] = getAb60versao();
		// References are written as their ids, and a null reference becomes a null column value.
		valores[2] = getAa65() == null ? null : getAa65().getValorId();
		valores[3] = getAb60codigo();
		valores[4] = getAb60descr();
		// Dates are converted to java.sql.Date from their milliseconds for SQL DATE columns.
		valores[5] = getAb60data() == null ? null : new java.sql.Date(getAb60data().getTime());
		valores[6] = getAb60dtvcto() == null ? null : new java.sql.Date(getAb60dtvcto().getTime());
		valores[7] = getAa70() == null ? null : getAa70().getValorId();
		valores[8] = getAb60icp();
		valores[9] = getAb60txcom0();
		valores[10] = getAb60txcom1();
		valores[11] = getAb60txcom2();
		valores[12] = getAb60txcom3();
		valores[13] = getAb60txcom4();
		valores[14] = getAb60di() == null ? null : new java.sql.Date(getAb60di().getTime());
		valores[15] = getAb60du();
		valores[16] = getAb60nv();

		
		PropriedadeCustom[] fields = super.getCustomFields(getClass());
		if (fields != null) {
			for (int indexCustom = 0; indexCustom < fields.length; indexCustom++) {
				valores[17 +indexCustom] = getCustomFieldValue(fields[indexCustom].getNome());
			}
		}
		
		return valores;
	}

	@Override
	public String ormGetCampoVersao() {

        return "ab60versao";
	}

	@Override
	public void ormSetValorVersao(int valor) {
		// Goes through the setter, so a version change on a stored record is reported like any
		// other field change.
		setAb60versao(valor);
	}

	@Override
	public int ormGetValorVersao() {
        // Unboxes directly, so a version set to null or loaded as null throws
        // NullPointerException.
        return this.ab60versao;
	}	

	/** Relationships **/

	private List<Relacionamento> criaRelacionamentos(){
		// Three joins: aa65 on ab60empresa, aa70 on ab60moeda, and the cascade join for Ab601
		// children.
		List<Relacionamento> joins = new ArrayList<Relacionamento>(3);
		try{
		Relacionamento join;
	
		join = new Relacionamento();
		join = new Relacionamento();
		join.setJoinName("aa65");
		join.setEntidadeDoParametro(new Aa65 ());
		join.setColunaObjeto("ab60empresa");
		join.setColunaParametro("aa65id");
		// getMethod needs the exact public signature; a missing method ends in the
		// RuntimeException thrown below.
		join.setMetodo(this.getClass().getMethod("setAa65", new Class<?>[]{Aa65Base.class}));				
		joins.add(join);
	
		join = new Relacionamento();
		join.setJoinName("aa70");
		join.setEntidadeDoParametro(new Aa70 ());
		join.setColunaObjeto("ab60moeda");
		join.setColunaParametro("aa70id");
		join.setMetodo(this.getClass().getMethod("setAa70", new Class<?>[]{Aa70Base.class}));				
		joins.add(join);
	
		join = new Relacionamento();
		join.setJoinName("ab601s");
		// Marks the child join for cascade: Ab601 rows whose ab601tab equals ab60id are added
		// through addToAb601s, looked up by the runtime class of a new Ab601.
		join.setCascadeJoin(true);
		join.setEntidadeDoParametro(new Ab601 ());
		join.setColunaObjeto("ab60id");
		join.setColunaParametro("ab601tab");
		join.setMetodo(this.getClass().getMethod("addToAb601s", new Class<?>[]{join.getEntidadeDoParametro().getClass()}));				
		joins.add(join);
	
		// The cached list cannot be modified by callers.
		return Collections.unmodifiableList(joins);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if (joins == null){
			joins = criaRelacionamentos();
	    }	
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade() {

		List<Collection> filhos = new ArrayList<Collection>();

		// Children never read are left out, so the cascade does not touch rows that were never
		// loaded.
		if (!(ab601s instanceof EmptySet)){
			filhos.add(ab601s);
		}

		return filhos;
	}

	@Override
    public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if (joins == null){
			joins = criaRelacionamentos();
	    }	
		for (Relacionamento rel : joins) {
			// Names match without regard to case; an unknown name returns null.
			if (rel.getJoinName().equalsIgnoreCase(name)){
				return rel;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null){
			joins = criaRelacionamentos();
	    }	
		// A new list holding only the cascade joins; here that is the ab601s join.
		List<Relacionamento> listaCascade = new ArrayList<Relacionamento>();
		for (Relacionamento join : joins) {
			if (join.isCascadeJoin()){
				listaCascade.add(join);
			}
		}		
		return listaCascade;
	}

	/** Equals e Hashcode e toString **/
	
	@Override
	public boolean equals(Object obj) {
		// Loads this instance before comparing, and the getters on other load it too.
		if (isLazy()){
			loadLazy();
		}				
		if (this == obj){
            return true;
		}
        if (null == obj){
            return false;
        }
        if (getClass() != obj.getClass()){
            return false;
		}
        // Identity rests only on the aa65 id and ab60codigo; the other fields do not affect
        // equality.
        Ab60 other = (Ab60) obj;
		// References are compared by id, not as objects, so two distinct Aa65 objects with id 12
		// count as equal.
		if (aa65 == null) {
			if (other.getAa65() != null) {
                return false;
			}
        } else if (other.getAa65() == null) {
                return false;
        } else if (aa65.getValorId() == null) {
			if (other.getAa65().getValorId() != null){
                return false;
			}
        } else if (!aa65.getValorId()
				.equals(other.getAa65().getValorId())) {
            return false;
        }
        if (ab60codigo == null) {
			if (other.getAb60codigo() != null){
                return false;
			}
        } else if (!ab60codigo.equals(other.getAb60codigo())) {
            return false;
        }
		return true;
    }

    public int hashCode() {
	  	if (isLazy()){
	  		loadLazy();
		}		
		// The key joins the aa65 id and the code: id 12 with code "A1" gives "12A1", the same as
		// id 1 with code "2A1"; equals still tells these apart.
		StringBuffer key = new StringBuffer("");
		key.append((aa65 != null && aa65.getValorId() != null) ? aa65.getValorId() : "");
		key.append(ab60codigo == null ? "" : ab60codigo);		
        return key.toString().hashCode();
    }

	@Override
	public String toString() {
		if (isLazy()){
			loadLazy();
		}
		StringBuilder stb = new StringBuilder();
		int i = 0;
		// Only the seventeen fixed properties are printed as name=value pairs separated by ";";
		// custom field values are not included.
		Object[] registro = ormGetValores();
		for (PropriedadeVO p : propriedades) {
			if (i != 0) {
				stb.append(";");
			}
			stb.append(p.getNome()).append("=").append(registro[i]);
			i++;
		}
		return stb.toString();
	}

	/**
	 * No checks are made at this level.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {	
	}
}
