/*
 * Maps one database row with six fixed columns, plus any custom fields registered for the runtime
 * class, onto a persistent entity that can start as a lazy placeholder holding only its id.
 * ormQueryCreate and ormGetValores read and write values in propriedades order. Every accessor
 * except the id pair first runs loadLazy to fetch and copy the full row. The ga104carga and
 * ga104user columns are exposed as the ga10 and aa30 joins, which are built once by reflection and
 * cached. Equality and hash code depend only on the ids of those two related records.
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
import sam.vo.sge.Ga104;

public abstract class Ga104Base extends EntidadeMultitec{

	/**
	 * Column order shared by ormQueryCreate and ormGetValores. Both methods must change together
	 * with this array, or values shift to the wrong columns.
	 */
	PropriedadeVO[] propriedades = {
		new PropriedadeVO("ga104id",     Types.BIGINT),
		new PropriedadeVO("ga104versao", Types.INTEGER),
		new PropriedadeVO("ga104carga",  Types.BIGINT),
		new PropriedadeVO("ga104user",   Types.BIGINT),
		new PropriedadeVO("ga104data",   Types.DATE),
		new PropriedadeVO("ga104hora",   Types.TIME),
	};

	/**
	 * Join list created on first request and reused afterwards.
	 */
	private List<Relacionamento> joins;
	protected Long ga104id;
	protected Integer ga104versao;
	/**
	 * Stored through column ga104carga as the related id.
	 */
	protected Ga10 ga10;
	/**
	 * Stored through column ga104user as the related id.
	 */
	protected Aa30 aa30;
	protected Date ga104data;
	protected Time ga104hora;

	/**
	 * Version starts at 1. A lazy instance carries only its id until an accessor loads it.
	 */
	public Ga104Base(Long id, boolean lazy) {
		super(lazy);
		this.ga104id = id;
		ga104versao = 1;
	}


	/**
	 * Skips loading, since the id is what loadLazy uses to look the row up.
	 */
	public Long getGa104id() {
		return(ga104id);
	}

	public void setGa104id(Long id) {
		this.ga104id = id;
	}

	public Integer getGa104versao() {
		if (isLazy()) loadLazy();
		return(ga104versao);
	}

	/**
	 * Loads first so the later copy from the database cannot replace the value being set. Changes
	 * are reported only for records that already have an id. The reported number is the
	 * propriedades position plus one, so ga104data at position 4 reports 5.
	 */
	public void setGa104versao(Integer versao) {
		if (isLazy()) loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ga104versao, versao)) informeAlteracao( 2 );
		}
		this.ga104versao = versao;
	}

	public Ga10 getGa10() {
		if (isLazy()) loadLazy();
		return(ga10);
	}

	/**
	 * Declared with the base type so that getMethod("setGa10", Ga10Base.class) finds it. The value
	 * must be a Ga10 or null because of the cast.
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

	public Date getGa104data() {
		if (isLazy()) loadLazy();
		return(ga104data);
	}

	public void setGa104data(Date data) {
		if (isLazy()) loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ga104data, data)) informeAlteracao( 5 );
		}
		this.ga104data = data;
	}

	public Time getGa104hora() {
		if (isLazy()) loadLazy();
		return(ga104hora);
	}

	public void setGa104hora(Time hora) {
		if (isLazy()) loadLazy();
		if (getValorId() != null) {
			if (!isEquals(this.ga104hora, hora)) informeAlteracao( 6 );
		}
		this.ga104hora = hora;
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int index) throws Exception {
		ga104id 		 = rs.getLong( index + 0 );
		ga104versao 	 = rs.getInteger( index + 1 );
		Long ga10id = rs.getLong(  index + 2);
		ga10 = new Ga10(ga10id, true);
		Long aa30id = rs.getLong(  index + 3);
		aa30 = new Aa30(aa30id, true);
		ga104data 		 = rs.getDate( index + 4 );
		ga104hora 		 = rs.getTime( index + 5 );

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null){
			for(int i=0; i < customFields.length; i++){
				int indexReal = index + 6 + i;
				setCustomFieldValue( customFields[i].getNome(), rs.getObject(indexReal, MultiSQLType.NO_TYPED) ,false);
			}
		}
	}

	/**
	 * Replaces this placeholder's fields with the stored row and marks it loaded. No row for the
	 * id, or any exception while fetching, ends in a MultitecRuntimeException.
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
		Ga104 entidade = ((Ga104)vo);
		ga104id = entidade.ga104id;
		ga104versao = entidade.ga104versao;
		ga10 = entidade.ga10;
		aa30 = entidade.aa30;
		ga104data = entidade.ga104data;
		ga104hora = entidade.ga104hora;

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

		valores[0] = getGa104id( );
		valores[1] = getGa104versao( );
		// Only the related ids are written, or null when a relation is absent.
		valores[2] = getGa10() == null ? null : getGa10().getValorId();
		valores[3] = getAa30() == null ? null : getAa30().getValorId();
		// Rewraps the date as java.sql.Date with the same time value.
		valores[4] = getGa104data( ) == null ? null : new java.sql.Date( getGa104data( ).getTime() );
		valores[5] = getGa104hora( );

		PropriedadeCustom[] customFields = super.getCustomFields(getClass());
		if (customFields != null){
			for(int i=0; i < customFields.length; i++){
				valores[6 + i] = getCustomFieldValue( customFields[i].getNome() );
			}
		}

		return valores;
	}
	
		@Override
	public String getCampoId() {
		return "ga104id";
	}
	
		@Override
	public Long getValorId() {
		return ga104id;
	}

		@Override
	public void ormSetValorId(Long id) {
		this.ga104id = id;
	}

		@Override
	public String ormGetCampoVersao() {
		return "ga104versao";
	}

		/**
		 * Routed through the setter so that a version change is tracked like the other fields.
		 */
		@Override
	public void ormSetValorVersao(int versao) {
		setGa104versao(versao);
	}

		@Override
	public int ormGetValorVersao() {
		return ga104versao;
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
	 * Defines the two joins, each tying a column of this table to the related entity's id column
	 * and to the public setter that receives the loaded object. The list is unmodifiable, and a
	 * failed method lookup is rethrown as a RuntimeException.
	 */
	private List<Relacionamento> criaRelacionamentos(){
		List<Relacionamento> lista = new ArrayList<Relacionamento>(2);
		try{
			Relacionamento relacionamento = new Relacionamento();

			relacionamento = new Relacionamento(); 
			relacionamento.setJoinName("ga10"); 
			relacionamento.setEntidadeDoParametro((EntidadeMultitec)new Ga10()); 
			relacionamento.setColunaObjeto("ga104carga");
			relacionamento.setColunaParametro("ga10id");
			relacionamento.setMetodo( getClass().getMethod("setGa10", Ga10Base.class) );
			lista.add( relacionamento );
	
			relacionamento = new Relacionamento(); 
			relacionamento.setJoinName("aa30"); 
			relacionamento.setEntidadeDoParametro((EntidadeMultitec)new Aa30()); 
			relacionamento.setColunaObjeto("ga104user");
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
		Ga104 other = (Ga104) obj;

		if (ga10 == null) {
			if (other.getGa10() != null)
				return false;
		} else if ( (other.getGa10() == null) || 
				( ga10.getValorId() == null ? other.getGa10().getValorId() != null : 
				!ga10.getValorId().equals(other.getGa10().getValorId()) ) )
			return false;

		if (aa30 == null) {
			if (other.getAa30() != null)
				return false;
		} else if ( (other.getAa30() == null) || 
				( aa30.getValorId() == null ? other.getAa30().getValorId() != null : 
				!aa30.getValorId().equals(other.getAa30().getValorId()) ) )
			return false;

		return true;
	}

	

	@Override
	public int hashCode() {
		if (isLazy()) loadLazy();
		StringBuffer texto = new StringBuffer("");
		texto.append( (ga10 != null && ga10.getValorId()!=null) ? ga10.getValorId() : "" );
		texto.append( (aa30 != null && aa30.getValorId()!=null) ? aa30.getValorId() : "" );
        return texto.toString().hashCode();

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
