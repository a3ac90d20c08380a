/*
 * Maps one ed10 database row to a persistent entity whose thirteen columns, listed in
 * propriedades, are read by position in ormQueryCreate and written back in the same order by
 * ormGetValores. Four foreign-key columns are held as Aa65, Ab80, Ab19 and Ab15 objects, and the
 * Ed101 children are held in a set linked by their ed101lct column. An instance built with
 * lazy=true carries only its id. Getters other than getEd10id, setters other than setEd10id and
 * setEd101s, and equals, hashCode and toString first call loadLazy, which fetches the full row
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Relationship metadata is
 * built once per instance and reused by the ORM lookup methods.
 */
package sam.vo.sgt.base;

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
import sam.types.EmptySet;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PersistSet;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab80;
import sam.vo.cgs.base.Ab15Base;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab80Base;
import sam.vo.sgt.Ed10;
import sam.vo.sgt.Ed101;

@SuppressWarnings({"unused", "rawtypes"})
public abstract class Ed10Base extends EntidadeMultitec {

	// Column order here fixes the result-set offsets and the valores indexes. For example,
	// ed10data is entry 5, read at offset+5 and written to valores[5]. ed10empresa, ed10ent,
	// ed10cr and ed10tipo hold the ids of aa65, ab80, ab19 and ab15 respectively, as
	// criaRelacionamentos maps them.
	PropriedadeVO propriedades[] = {
		new PropriedadeVO("ed10id",                   Types.BIGINT), 
		new PropriedadeVO("ed10versao",               Types.INTEGER),
		new PropriedadeVO("ed10empresa",              Types.BIGINT), 
		new PropriedadeVO("ed10ent",                  Types.BIGINT), 
		new PropriedadeVO("ed10cr",                   Types.BIGINT), 
		new PropriedadeVO("ed10data",                 Types.DATE), 
		new PropriedadeVO("ed10tipo",                 Types.BIGINT), 
		new PropriedadeVO("ed10num",                  Types.INTEGER), 
		new PropriedadeVO("ed10emis",                 Types.DATE), 
		new PropriedadeVO("ed10obs",                  Types.VARCHAR), 
		new PropriedadeVO("ed10origem",               Types.VARCHAR), 
		new PropriedadeVO("ed10du",                   Types.VARCHAR), 
		new PropriedadeVO("ed10nv",                   Types.INTEGER), 
	};
	// Built on first use by criaRelacionamentos and shared by every relationship lookup on this
	// instance.
	private List<Relacionamento> joins;

	protected Long ed10id;
	protected Integer ed10versao;
	protected Aa65 aa65;
	protected Ab80 ab80;
	protected Ab19 ab19;
	protected Date ed10data;
	protected Ab15 ab15;
	protected Integer ed10num;
	protected Date ed10emis;
	protected String ed10obs;
	protected String ed10origem;
	protected String ed10du;
	protected Integer ed10nv;
	// An EmptySet here marks children not yet fetched; getEd101s and addToEd101s replace it with a
	// loaded set, and ormGetRegistrosCascade skips it.
	protected Set<Ed101> ed101s;

	// CONSTRUTOR
	public Ed10Base(Long ed10id, boolean lazy) {
		// With lazy true the superclass marks the record as unloaded, so the first field access
		// triggers loadLazy using the id set below.
		super(lazy);
		this.ed10id = ed10id;
		// A new record starts at version 1.
		this.ed10versao = 1;
		this.ed101s = new EmptySet<Ed101>();
	}

	// Getters e Setters
	public Long getEd10id() {
		return ed10id;
	}
	public void setEd10id(Long ed10id) {
		this.ed10id = ed10id;
	}
	public Integer getEd10versao() {
		if (isLazy()) {
			loadLazy();
		}
		return ed10versao;
	}
	public void setEd10versao(Integer ed10versao) {
		if (isLazy()) { loadLazy(); }
		// A change is reported only once the record has an id, and only when the value really
		// differs. The number passed is the property's position in propriedades counted from 1, so
		// ed10versao (index 1) reports 2 and ed10nv (index 12) reports 13.
		if (getValorId() != null && !isEquals(this.ed10versao, ed10versao)) { informeAlteracao(2); }
		this.ed10versao = ed10versao;
	}
	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return aa65;
	}
	// The parameter is the base type, but it is stored as the concrete Aa65, so passing any other
	// Aa65Base subtype throws ClassCastException. The same holds for the other three entity
	// setters.
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.aa65, aa65)) {
			informeAlteracao(3);
		}
		this.aa65 = (Aa65) aa65;
	}
	public Ab80 getAb80() {
		if (isLazy()) {
			loadLazy();
		}
		return ab80;
	}
	public void setAb80(Ab80Base ab80) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab80, ab80)) {
			informeAlteracao(4);
		}
		this.ab80 = (Ab80) ab80;
	}
	public Ab19 getAb19() {
		if (isLazy()) {
			loadLazy();
		}
		return ab19;
	}
	public void setAb19(Ab19Base ab19) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab19, ab19)) {
			informeAlteracao(5);
		}
		this.ab19 = (Ab19) ab19;
	}
	public Date getEd10data() {
		if (isLazy()) {
			loadLazy();
		}
		return ed10data;
	}
	public void setEd10data(Date ed10data) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() != null && !isEquals(this.ed10data, ed10data)) { informeAlteracao(6); }
		this.ed10data = ed10data;
	}
	public Ab15 getAb15() {
		if (isLazy()) {
			loadLazy();
		}
		return ab15;
	}
	public void setAb15(Ab15Base ab15) {
		if (isLazy()) {
			loadLazy();
		}
		if (getValorId() != null && !isEquals(this.ab15, ab15)) {
			informeAlteracao(7);
		}
		this.ab15 = (Ab15) ab15;
	}
	public Integer getEd10num() {
		if (isLazy()) {
			loadLazy();
		}
		return ed10num;
	}
	public void setEd10num(Integer ed10num) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() != null && !isEquals(this.ed10num, ed10num)) { informeAlteracao(8); }
		this.ed10num = ed10num;
	}
	public Date getEd10emis() {
		if (isLazy()) {
			loadLazy();
		}
		return ed10emis;
	}
	public void setEd10emis(Date ed10emis) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() != null && !isEquals(this.ed10emis, ed10emis)) { informeAlteracao(9); }
		this.ed10emis = ed10emis;
	}
	public String getEd10obs() {
		if (isLazy()) {
			loadLazy();
		}
		return ed10obs;
	}
	public void setEd10obs(String ed10obs) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() != null && !isEquals(this.ed10obs, ed10obs)) { informeAlteracao(10); }
		this.ed10obs = ed10obs;
	}
	public String getEd10origem() {
		if (isLazy()) {
			loadLazy();
		}
		return ed10origem;
	}
	public void setEd10origem(String ed10origem) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() != null && !isEquals(this.ed10origem, ed10origem)) { informeAlteracao(11); }
		this.ed10origem = ed10origem;
	}
	public String getEd10du() {
		if (isLazy()) {
			loadLazy();
		}
		return ed10du;
	}
	public void setEd10du(String ed10du) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() != null && !isEquals(this.ed10du, ed10du)) { informeAlteracao(12); }
		this.ed10du = ed10du;
	}
	public Integer getEd10nv() {
		if (isLazy()) {
			loadLazy();
		}
		return ed10nv;
	}
	public void setEd10nv(Integer ed10nv) {
		if (isLazy()) { loadLazy(); }
		if (getValorId() != null && !isEquals(this.ed10nv, ed10nv)) { informeAlteracao(13); }
		this.ed10nv = ed10nv;
	}
	public Set<Ed101> getEd101s() {
		if (isLazy()) { loadLazy(); }
		// The first call swaps the placeholder for the ed101 rows whose ed101lct points at this
		// record; later calls return that same set.
		if (ed101s instanceof EmptySet) {
			ed101s = new EntidadeMultitecDAO().getSetLazy(this, "ed101lct", Ed101.class);
		}
		return ed101s;
	}
	public void setEd101s(Set<Ed101> ed101s) {
		// Assigns directly, with no lazy load and no change report.
		this.ed101s = ed101s;
	}
	public void addToEd101s(Ed101 ed101) {
		if (isLazy()) loadLazy();
		// A null child is ignored.
		if (ed101 == null) { return; }
		if (ed101s == null) {
			ed101s = new PersistSet<Ed101>(Ed101.class);
		}
		// While loadLazy is running (inLoadLazy), a fresh empty set is used, so no second fetch
		// starts during loading. Otherwise the existing children are fetched first, so the new
		// child joins them rather than replacing them.
		if (ed101s instanceof EmptySet) {
			if (inLoadLazy) {
				ed101s = new PersistSet<Ed101>(Ed101.class);
			} else {
				ed101s = new EntidadeMultitecDAO().getSetLazy(this, "ed101lct", Ed101.class);
			}
		}
		// Sets the child's back-reference before adding, so it is linked to this record when the
		// set stores it.
		ed101.setEd10(this);
		this.ed101s.add(ed101);
	}
	
	// ORM
	@Override
	public void ormQueryCreate( IResultSetControl resultSetControl, int offset ) throws Exception{
		// offset is the result-set position of this entity's first column; columns are read in
		// propriedades order. Related entities are created as lazy stubs holding only their id and
		// load themselves on first access.
		this.ed10id = resultSetControl.getLong( offset + 0 );
		this.ed10versao = resultSetControl.getInteger( offset + 1 );
		this.aa65 = new Aa65( resultSetControl.getLong( offset + 2 ), true );
		this.ab80 = new Ab80( resultSetControl.getLong( offset + 3 ), true );
		this.ab19 = new Ab19( resultSetControl.getLong( offset + 4 ), true );
		this.ed10data = resultSetControl.getDate( offset + 5 );
		this.ab15 = new Ab15( resultSetControl.getLong( offset + 6 ), true );
		this.ed10num = resultSetControl.getInteger( offset + 7 );
		this.ed10emis = resultSetControl.getDate( offset + 8 );
		this.ed10obs = resultSetControl.getString( offset + 9 );
		this.ed10origem = resultSetControl.getString( offset + 10 );
		this.ed10du = resultSetControl.getString( offset + 11 );
		this.ed10nv = resultSetControl.getInteger( offset + 12 );
		// Custom fields follow the thirteen fixed columns in declared order, so with offset 0 the
		// first custom field is read at 13.
		PropriedadeCustom[] pcs = super.getCustomFields( getClass() );
		if( pcs != null ){
			for ( int i = 0; i < pcs.length; i++ ){
				this.setCustomFieldValue( pcs[i].getNome(), resultSetControl.getObject( offset + 13 + i, MultiSQLType.NO_TYPED ), false );
			}
		}
	}

	private void loadLazy(){
		try{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// If the row is not found, the exception thrown below is caught by the catch block and
			// rethrown wrapped in a general load error.
			EntidadeMultitec obj = dao.getInstancia( getClass(), getValorId() );
			if( obj == null ){
				throw new MultitecRuntimeException( "Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "" );
			}
			ormDuplicarLazy( obj );
			// The lazy flag is cleared only after the copy succeeds, so a failed load leaves the
			// record lazy and the next access tries again.
			isLazy = false;
		}catch( Exception e ){
			throw new MultitecRuntimeException( "Erro ao carregar registro Lazy.", e );
		}
	}

	public void ormDuplicarLazy( EntidadeMultitec vObj ){
		// The source must be an Ed10 or a ClassCastException is thrown. References are copied, not
		// cloned, so this object shares the related objects and the ed101s set with the source.
		Ed10 mObj = (Ed10) vObj;
		this.ed10id = mObj.ed10id;
		this.ed10versao = mObj.ed10versao;
		this.aa65 = mObj.aa65;
		this.ab80 = mObj.ab80;
		this.ab19 = mObj.ab19;
		this.ed10data = mObj.ed10data;
		this.ab15 = mObj.ab15;
		this.ed10num = mObj.ed10num;
		this.ed10emis = mObj.ed10emis;
		this.ed10obs = mObj.ed10obs;
		this.ed10origem = mObj.ed10origem;
		this.ed10du = mObj.ed10du;
		this.ed10nv = mObj.ed10nv;
		this.ed101s = mObj.ed101s;
		PropriedadeCustom[] pcs = super.getCustomFields( getClass() );
		if( pcs != null ){
			for( int i = 0; i < pcs.length; i++ ){
				this.setCustomFieldValue( pcs[i].getNome(), mObj.getCustomFieldValue( pcs[i].getNome() ), false );
			}
		}
	}

	@Override
	public Object [] ormGetValores() {
		// Sized from ormGetPropriedades, so the array has room for custom fields after the
		// thirteen fixed ones. Values are read through getters, which loads a lazy record first.
		Object[] valores = new Object[ ormGetPropriedades().length ];
		valores[0] = getEd10id();
		valores[1] = getEd10versao();
		// Related entities are written as their ids. java.util.Date values are converted to
		// java.sql.Date below, which keeps the same millisecond instant.
		valores[2] =  getAa65() == null ? null : getAa65().getValorId();
		valores[3] =  getAb80() == null ? null : getAb80().getValorId();
		valores[4] =  getAb19() == null ? null : getAb19().getValorId();
		valores[5] =  getEd10data() == null ? null : new java.sql.Date( getEd10data().getTime() );
		valores[6] =  getAb15() == null ? null : getAb15().getValorId();
		valores[7] = getEd10num();
		valores[8] =  getEd10emis() == null ? null : new java.sql.Date( getEd10emis().getTime() );
		valores[9] = getEd10obs();
		valores[10] = getEd10origem();
		valores[11] = getEd10du();
		valores[12] = getEd10nv();
		PropriedadeCustom[] pcs = super.getCustomFields( getClass() );
		if( pcs != null ){
			for( int i = 0; i < pcs.length; i++ ){
				valores[13+i] = getCustomFieldValue( pcs[i].getNome() );
			}
		}
		return valores;
	}
	@Override
	public String getCampoId() {
		return "ed10id";
	}
	@Override
	public Long getValorId() {
		return ed10id;
	}
	@Override
	public void ormSetValorId( Long codigo ) {
		this.ed10id = codigo;
		
	}
	@Override
	public String ormGetCampoVersao() {
		return "ed10versao";
	}
	@Override
	public void ormSetValorVersao( int versao ){
		// Goes through the setter, so on a record with an id a new version value is reported as
		// change 2.
		setEd10versao( versao );
	}
	@Override
	public int ormGetValorVersao() {
		// Reads the field without loading a lazy record, and unboxing a null ed10versao throws
		// NullPointerException.
		return ed10versao;
	}
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When the class has custom fields, criaPropriedadesAgrupadas supplies the combined
		// property list; otherwise the thirteen fixed entries are returned.
		if( super.getCustomFields( getClass() ) != null ){
			return criaPropriedadesAgrupadas( propriedades );
		}
		return propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "ed_sequence";
	}

	@Override
	public int ormGetIndexId( int indice ) {
		// The index is returned unchanged.
		return (0 + indice);
	}

	private List<Relacionamento> criaRelacionamentos(){
		// Each join pairs a column of this table (colunaObjeto) with the matching column of the
		// related table (colunaParametro) and names the public method the ORM calls to attach a
		// loaded related object. getMethod finds public methods only, so renaming or narrowing
		// these setters makes this step fail.
		List<Relacionamento> list = new ArrayList<Relacionamento>( 5 );
		try{
			Relacionamento join = new Relacionamento();
			join = new Relacionamento(); 
			join.setJoinName( "aa65" );
			join.setEntidadeDoParametro( new Aa65() );
			join.setColunaObjeto( "ed10empresa" );
			join.setColunaParametro( "aa65id" );
			join.setMetodo( getClass().getMethod( "setAa65", Aa65Base.class ) );
			list.add( join );

			join = new Relacionamento(); 
			join.setJoinName( "ab80" );
			join.setEntidadeDoParametro( new Ab80() );
			join.setColunaObjeto( "ed10ent" );
			join.setColunaParametro( "ab80id" );
			join.setMetodo( getClass().getMethod( "setAb80", Ab80Base.class ) );
			list.add( join );

			join = new Relacionamento(); 
			join.setJoinName( "ab19" );
			join.setEntidadeDoParametro( new Ab19() );
			join.setColunaObjeto( "ed10cr" );
			join.setColunaParametro( "ab19id" );
			join.setMetodo( getClass().getMethod( "setAb19", Ab19Base.class ) );
			list.add( join );

			join = new Relacionamento(); 
			join.setJoinName( "ab15" );
			join.setEntidadeDoParametro( new Ab15() );
			join.setColunaObjeto( "ed10tipo" );
			join.setColunaParametro( "ab15id" );
			join.setMetodo( getClass().getMethod( "setAb15", Ab15Base.class ) );
			list.add( join );

			join = new Relacionamento(); 
			join.setJoinName( "ed101s" );
			// Only the ed101s join is marked cascade; it links ed10id to each child's ed101lct and
			// attaches children through addToEd101s.
			join.setCascadeJoin( true );
			join.setEntidadeDoParametro( new Ed101() );
			join.setColunaObjeto( "ed10id" );
			join.setColunaParametro( "ed101lct" );
			join.setMetodo( getClass().getMethod( "addToEd101s", join.getEntidadeDoParametro().getClass() ) );
			list.add( join );

			// Returned unmodifiable, so the cached list cannot be altered by callers.
			return Collections.unmodifiableList( list );
		}catch( Exception e ){
			// Any reflection failure above aborts the whole list with a RuntimeException.
			throw new RuntimeException("Erro ao carregar lista de relacionamentos" , e );
		}
	}

	public List<Relacionamento> ormGetAllRelacionamentos(){
		if( this.joins == null ){
			this.joins = criaRelacionamentos();
		}
		return this.joins;
	}

	// The children are included only once they have been fetched or assigned, so an untouched
	// record cascades nothing.
	public List<Collection> ormGetRegistrosCascade(){
		List<Collection> list = new ArrayList<Collection>();
		if( !(ed101s instanceof EmptySet) ){ list.add( ed101s ); }
		return list;
	}

	public Relacionamento ormGetRelacionamentoByName( String nome ) throws Exception {
		if( this.joins == null ){
			this.joins = criaRelacionamentos();
		}
		for( Relacionamento join : this.joins ){
			// Names match ignoring case, so "ED101S" finds the ed101s join; null is returned when
			// no join matches.
			if( join.getJoinName().equalsIgnoreCase( nome ) ){
				return join;
			}
		}
		return null;
	}

	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if( this.joins == null ){
			this.joins = criaRelacionamentos();
		}
		List<Relacionamento> lCascade = new ArrayList<Relacionamento>();
		// With the joins built above, the result holds only the ed101s join.
		for( Relacionamento rel : this.joins ){
			if( rel.isCascadeJoin() ){
				lCascade.add( rel );
			}
		}
	return lCascade;
	}

	@Override
	public boolean equals( Object obj ) {
		if( isLazy() ){
			loadLazy();
		}
		if (this == obj) return true;
		if (null == obj) return false;
		// Classes must match exactly, so a subclass instance never equals an instance of a
		// different subclass.
		if (getClass() != obj.getClass()) return false;
		final Ed10 other = (Ed10) obj;

		if (aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else {
			if (other.getAa65() == null) {
				return false;
			} else {
				if (aa65.getValorId() == null) {
					if (other.getAa65().getValorId()  != null)
						return false;
				} else if (!aa65.getValorId()
						.equals(other.getAa65().getValorId()))
					return false;
			}
		}

		if (ab80 == null) {
			if (other.getAb80() != null)
				return false;
		} else {
			if (other.getAb80() == null) {
				return false;
			} else {
				if (ab80.getValorId() == null) {
					if (other.getAb80().getValorId()  != null)
						return false;
				} else if (!ab80.getValorId()
						.equals(other.getAb80().getValorId()))
					return false;
			}
		}

		if (ab19 == null) {
			if (other.getAb19() != null)
				return false;
		} else {
			if (other.getAb19() == null) {
				return false;
			} else {
				if (ab19.getValorId() == null) {
					if (other.getAb19().getValorId()  != null)
						return false;
				} else if (!ab19.getValorId()
						.equals(other.getAb19().getValorId()))
					return false;
			}
		}

		if (ed10data == null) {
			if (other.getEd10data() != null)
				return false;
		} else if (!ed10data.equals(other.getEd10data()))
			return false;

		if (ab15 == null) {
			if (other.getAb15() != null)
				return false;
		} else {
			if (other.getAb15() == null) {
				return false;
			} else {
				if (ab15.getValorId() == null) {
					if (other.getAb15().getValorId()  != null)
						return false;
				} else if (!ab15.getValorId()
						.equals(other.getAb15().getValorId()))
					return false;
			}
		}

		if (ed10num == null) {
			if (other.getEd10num() != null)
				return false;
		} else if (!ed10num.equals(other.getEd10num()))
			return false;

		return true;
	}

	@Override
	public int hashCode() {
		if( isLazy() ){
			loadLazy();
		}
		StringBuffer texto = new StringBuffer( "" );
		texto.append( aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId() );
		texto.append( ab80 == null || ab80.getValorId() == null ? "" : ab80.getValorId() );
		texto.append( ab19 == null || ab19.getValorId() == null ? "" : ab19.getValorId() );
		texto.append( ed10data == null ? "" : ed10data );
		texto.append( ab15 == null || ab15.getValorId() == null ? "" : ab15.getValorId() );
		texto.append( ed10num == null ? "" : ed10num );
		return texto.toString().hashCode();
	}

	@Override
	public String toString() {
		if( isLazy() ){
			loadLazy();
		}
		int c = 0;
		StringBuilder texto = new StringBuilder();
		Object valores[] = ormGetValores();
		for( PropriedadeVO propriedade : propriedades ){
			if( c != 0 ) texto.append( ";" );
			texto.append( propriedade.getNome() ).append( "=" ).append( valores[c] );
			c++;
		}
		return texto.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
