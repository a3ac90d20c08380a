/*
 * Maps one database row with eight fixed columns, plus any custom fields registered for the
 * runtime class, onto a persistent entity that can start as a lazy placeholder holding only its
 * id. ormQueryCreate fills fields from a result set in column order, and ormGetValores writes them
 * back out in the same order; the propriedades array fixes that order for both. Every getter and
 * setter except the id pair first calls loadLazy, which fetches the full row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. The two foreign-key columns are
 * exposed as the ga10 and aa30 joins, which are built once by reflection and cached in joins.
 */
package sam.vo.sge.base;

import java.sql.Time;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.types.PropriedadeVO;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa30;
import sam.vo.cas.base.Aa30Base;
import sam.vo.sge.Ga10;
import sam.vo.sge.Ga103;

public abstract class Ga103Base extends EntidadeMultitec{

	/**
	 * Column names and SQL types in the exact order that ormQueryCreate reads and ormGetValores
	 * writes. If entries are reordered without changing both methods, values land under the wrong
	 * columns.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ga103id",       Types.BIGINT  ),
		new PropriedadeVO("ga103versao",   Types.INTEGER ),
		new PropriedadeVO("ga103carga",    Types.BIGINT  ),
		new PropriedadeVO("ga103user",     Types.BIGINT  ),
		new PropriedadeVO("ga103data",     Types.DATE    ),
		new PropriedadeVO("ga103hora",     Types.TIME    ),
		new PropriedadeVO("ga103operacao", Types.INTEGER ),
		new PropriedadeVO("ga103descr",    Types.VARCHAR ),
	};

	/**
	 * Cached join list, built on first use by ormGetAllRelacionamentos, ormGetRelacionamentoByName
	 * or ormGetRelacionamentosCascade.
	 */
	private List<Relacionamento> joins;
	protected Long ga103id;
	protected Integer ga103versao;
	/**
	 * Persisted through column ga103carga, and ormGetValores stores only its id.
	 */
	protected Ga10 ga10;
	/**
	 * Persisted through column ga103user, and ormGetValores stores only its id.
	 */
	protected Aa30 aa30;
	protected Date ga103data;
	protected Time ga103hora;
	protected Integer ga103operacao;
	protected String ga103descr;

	/**
	 * A new instance starts at version 1. When lazy is true, only the id is set and the other
	 * fields wait for loadLazy.
	 */
	public Ga103Base(Long id, boolean lazy) {
		super(lazy);
		this.ga103id = id;
		ga103versao = 1;
	}


	/**
	 * Returns the id without loading, because loadLazy itself needs the id to find the row.
	 */
	public Long getGa103id() {
		return(ga103id);
	}

	public void setGa103id(Long id) {
		this.ga103id = id;
	}

	public Integer getGa103versao() {
		if (isLazy()) loadLazy();
		return(ga103versao);
	}

	/**
	 * Loading before the assignment matters, because a later loadLazy copies every field from the
	 * database and would overwrite the new value. A change is reported only when the entity
	 * already has an id. The number passed is the column's position in propriedades plus one, so
	 * versao at position 1 reports 2.
	 */
	public void setGa103versao(Integer versao) {
		if (isLazy()) loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ga103versao, versao)) informeAlteracao( 2 );
		}
		this.ga103versao = versao;
	}

	public Ga10 getGa10() {
		if (isLazy()) loadLazy();
		return(ga10);
	}

	/**
	 * The parameter is the base type so that the reflective lookup in criaRelacionamentos finds
	 * setGa10(Ga10Base). The argument must still be a Ga10 or null, since it is cast.
	 */
	public void setGa10(Ga10Base vo) {
		if (isLazy()) loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ga10, vo)) informeAlteracao( 3 );
		}
		this.ga10 = (Ga10)vo;
	}

	public Aa30 getAa30() {
		if (isLazy()) loadLazy();
		return(aa30);
	}

	public void setAa30(Aa30Base vo) {
		if (isLazy()) loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.aa30, vo)) informeAlteracao( 4 );
		}
		this.aa30 = (Aa30)vo;
	}

	public Date getGa103data() {
		if (isLazy()) loadLazy();
		return(ga103data);
	}

	public void setGa103data(Date data) {
		if (isLazy()) loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ga103data, data)) informeAlteracao( 5 );
		}
		this.ga103data = data;
	}

	public Time getGa103hora() {
		if (isLazy()) loadLazy();
		return(ga103hora);
	}

	public void setGa103hora(Time hora) {
		if (isLazy()) loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ga103hora, hora)) informeAlteracao( 6 );
		}
		this.ga103hora = hora;
	}

	public Integer getGa103operacao() {
		if (isLazy()) loadLazy();
		return(ga103operacao);
	}

	public void setGa103operacao(Integer operacao) {
		if (isLazy()) loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ga103operacao, operacao)) informeAlteracao( 7 );
		}
		this.ga103operacao = operacao;
	}

	public String getGa103descr() {
		if (isLazy()) loadLazy();
		return(ga103descr);
	}

	public void setGa103descr(String descr) {
		if (isLazy()) loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ga103descr, descr)) informeAlteracao( 8 );
		}
		this.ga103descr = descr;
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
		ga103id 		 = rs.getLong( index + 0 );
		ga103versao 	 = rs.getInteger( index + 1 );
		Long ga10id = rs.getLong(  index + 2);
		ga10 = new Ga10(ga10id, true);
		Long aa30id = rs.getLong(  index + 3);
		aa30 = new Aa30(aa30id, true);
		ga103data 		 = rs.getDate( index + 4 );
		ga103hora 		 = rs.getTime( index + 5 );
		ga103operacao 		 = rs.getInteger( index + 6 );
		ga103descr 		 = rs.getString( index + 7 );

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null){
			for(int i=0; i < customFields.length; i++){
				int indexReal = index + 8 + i;
				setCustomFieldValue( customFields[i].getNome(), rs.getObject(indexReal, MultiSQLType.NO_TYPED) ,false);
			}
		}
	}

	/**
	 * Fetches the row for the current id, copies it over this instance, then clears the lazy flag
	 * so later accessors skip the query. A missing row or any DAO failure surfaces as a
	 * MultitecRuntimeException.
	 */
	private void loadLazy(){
		try{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();

			EntidadeMultitec vo = dao.getInstancia( getClass(), getValorId() );
			if (vo != null){
				ormDuplicarLazy( vo );
				isLazy = false;
			} else {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " 
						+ getClass().getSimpleName() + " Id: " + getValorId() + "");
			}

		}catch(Exception ex){
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",ex);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec vo) {
		Ga103 entidade = ((Ga103)vo);
		ga103id = entidade.ga103id;
		ga103versao = entidade.ga103versao;
		ga10 = entidade.ga10;
		aa30 = entidade.aa30;
		ga103data = entidade.ga103data;
		ga103hora = entidade.ga103hora;
		ga103operacao = entidade.ga103operacao;
		ga103descr = entidade.ga103descr;

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null){
			for(int i=0; i < customFields.length; i++){
				setCustomFieldValue( customFields[i].getNome(), entidade.getCustomFieldValue( customFields[i].getNome() ), false );
			}
		}
	}

	@Override
	public Object[] ormGetValores() {
		Object[] valores = new Object[ormGetPropriedades().length];

		valores[0] = getGa103id( );
		valores[1] = getGa103versao( );
		// Relations are written as their ids, matching the BIGINT columns ga103carga and
		// ga103user. A null relation writes null.
		valores[2] = getGa10() == null ? null : getGa10().getValorId();
		valores[3] = getAa30() == null ? null : getAa30().getValorId();
		// Converts to java.sql.Date with the same millisecond value, so the driver receives a SQL
		// date type.
		valores[4] = getGa103data( ) == null ? null : new java.sql.Date( getGa103data( ).getTime() );
		valores[5] = getGa103hora( );
		valores[6] = getGa103operacao( );
		valores[7] = getGa103descr( );

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null){
			for(int i=0; i < customFields.length; i++){
				valores[8 + i] = getCustomFieldValue( customFields[i].getNome() );
			}
		}

		return valores;
	}
	
		@Override
	public String getCampoId() {
		return "ga103id";
	}
	
		@Override
	public Long getValorId() {
		return ga103id;
	}

		@Override
	public void ormSetValorId(Long id) {
		this.ga103id = id;
	}

		@Override
	public String ormGetCampoVersao() {
		return "ga103versao";
	}

		/**
		 * Goes through the setter, so a version change on a stored record is reported like any
		 * other field change.
		 */
		@Override
	public void ormSetValorVersao(int versao) {
		setGa103versao(versao);
	}

		@Override
	public int ormGetValorVersao() {
		return ga103versao;
	}

		@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if ( super.getCustomFields(getClass()) != null){
			return criaPropriedadesAgrupadas( propriedades );
		}
		return propriedades;
	}
		@Override
	public String ormGetSequenceName() {
		return "ga_sequence";
	}

		@Override
	public int ormGetIndexId( int index ) {
		return 0 + index;
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}
	/**
	 * Each join links a column of this table to the id column of the related entity and names the
	 * public setter that attaches the loaded object; getMethod resolves it against the runtime
	 * class. The list is returned unmodifiable, and any reflection failure becomes a
	 * RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		try{
			Relacionamento relacionamento = new Relacionamento();

			relacionamento = new Relacionamento(); 
			relacionamento.setJoinName("ga10"); 
			relacionamento.setEntidadeDoParametro((EntidadeMultitec)new Ga10()); 
			relacionamento.setColunaObjeto("ga103carga");
			relacionamento.setColunaParametro("ga10id");
			relacionamento.setMetodo( getClass().getMethod("setGa10", Ga10Base.class) );
			lista.add( relacionamento );
	
			relacionamento = new Relacionamento(); 
			relacionamento.setJoinName("aa30"); 
			relacionamento.setEntidadeDoParametro((EntidadeMultitec)new Aa30()); 
			relacionamento.setColunaObjeto("ga103user");
			relacionamento.setColunaParametro("aa30id");
			relacionamento.setMetodo( getClass().getMethod("setAa30", Aa30Base.class) );
			lista.add( relacionamento );
	
			return Collections.unmodifiableList( lista );
		}catch(Exception ex){
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
	}

	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if (joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}

	@Override
	public List<Collection> ormGetRegistrosCascade(){
		return null;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName( String joinName ) throws Exception {
		if (joins == null){
			joins = criaRelacionamentos();
		}
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.getJoinName().equalsIgnoreCase( joinName ))
				return relacionamento;
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if (joins == null){
			joins = criaRelacionamentos();
		}
		List<Relacionamento> lista = new ArrayList<Relacionamento>();
		for (Relacionamento relacionamento : joins) {
			if (relacionamento.isCascadeJoin())
				lista.add(relacionamento);
		}
		return lista;
	}
	
	

	@Override
	public boolean equals(Object obj) {
		if (isLazy()) loadLazy();
		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		// Distinct instances are never considered equal
		return false;
	}

	
	

	@Override
	public int hashCode() {
		if (isLazy()) loadLazy();
		return super.hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) loadLazy();
		int i =0;
		StringBuilder sbVO = new StringBuilder();
		Object[] valores = ormGetValores();
		for (PropriedadeVO propriedadeVO : propriedades) {
			if (i != 0) sbVO.append(";");
			sbVO.append(propriedadeVO.getNome()).append("=").append( valores[i] );
			i++;
		}
		return sbVO.toString();
	}
}
