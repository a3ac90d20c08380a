package sam.vo.scd.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import sam.vo.cas.base.Aa65Base;
import sam.vo.scd.Ac01;
import sam.vo.scd.Ac011;
import sam.vo.scd.Ac012;

@SuppressWarnings("unchecked")
public abstract class Ac01Base extends EntidadeMultitec {
	
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
 
		new PropriedadeVO("ac01id", java.sql.Types.BIGINT),
		new PropriedadeVO("ac01versao", java.sql.Types.INTEGER),
		new PropriedadeVO("ac01empresa", java.sql.Types.BIGINT),
		new PropriedadeVO("ac01nome", java.sql.Types.VARCHAR),
		new PropriedadeVO("ac01sql", java.sql.Types.VARCHAR),
		new PropriedadeVO("ac01filtro", java.sql.Types.VARCHAR),
		new PropriedadeVO("ac01minverde", java.sql.Types.DOUBLE),
		new PropriedadeVO("ac01maxverde", java.sql.Types.DOUBLE),
		new PropriedadeVO("ac01minamarelo", java.sql.Types.DOUBLE),
		new PropriedadeVO("ac01maxamarelo", java.sql.Types.DOUBLE),
		new PropriedadeVO("ac01minvermelho", java.sql.Types.DOUBLE),
		new PropriedadeVO("ac01maxvermelho", java.sql.Types.DOUBLE)
 	};
	
	/** Armazena possiveis relacionamento da classe */
	private List<Relacionamento> joins;
	
	/** <i>ID';'(-5);'</i> */
	protected Long ac01id;

	/** <i>Versão';'(4);'</i> */
	protected Integer ac01versao;

	/** <i>Empresa';'(-5);'Aa65.aa65id'</i> */
	protected Aa65 aa65;

	/** <i>Nome';'(12);'</i> */
	protected String ac01nome;

	/** <i>Consulta SQL que gera o Resultset do Cubo';'(12);'</i> */
	protected String ac01sql;

	/** <i>Clausula Where para filtro aplicado na consulta antes da consulta gerar o resultset';'(12);'</i> */
	protected String ac01filtro;

	/** <i>Valor Minimo para a representação da Cor Verde';'(8);'</i> */
	protected Decimal ac01minverde;

	/** <i>Valor Máximo para a representação da Cor Verde';'(8);'</i> */
	protected Decimal ac01maxverde;

	/** <i>Valor Minimo para a representação da Cor Amarela';'(8);'</i> */
	protected Decimal ac01minamarelo;

	/** <i>Valor Máximo para a representação da Cor Amarela';'(8);'</i> */
	protected Decimal ac01maxamarelo;

	/** <i>Valor Minimo para a representação da Cor Vermelha';'(8);'</i> */
	protected Decimal ac01minvermelho;

	/** <i>Valor Máximo para a representação da Cor Vermelha';'(8);'</i> */
	protected Decimal ac01maxvermelho;

	/** <i>Dimensões do Cubo';'Ac011.ac011cubo'</i> */
	protected Set<Ac011> ac011s;

	/** <i>Métricas / Campos numéricos do Resultset';'Ac012.ac012cubo'</i> */
	protected Set<Ac012> ac012s;

	/** Construtor. */
	public Ac01Base(Long ac01id, boolean lazy) {
		super(lazy);
		this.ac01id = ac01id;
		// A new entity starts at version 1; the version field backs optimistic locking on update
		// and delete.
		this.ac01versao = 1;
		// EmptySet placeholders mean the child collections are fetched only when first read or
		// added to.
		ac011s = new sam.types.EmptySet<Ac011>();
		ac012s = new sam.types.EmptySet<Ac012>();
	}

	/**
	 * Obtém o valor do atributo <b>ID</b>.
	 * <i>ID</i>
	 * @return Long
	 */
	public Long getAc01id(){
		return ac01id;
	}

	/**
	 * Altera o valor do atributo <b>ID</b>.
	 * <i>ID</i>
	 * @param  novoValor \ aceita NULL.
	 */
	public void setAc01id(Long novoValor){
 		this.ac01id = novoValor;
	}

	/**
	 * Obtém o valor do atributo <b>Versão</b>.
	 * <i>Versão</i>
	 * @return Integer
	 */
	public Integer getAc01versao(){
		if (isLazy()) {
			loadLazy();
		}
		return ac01versao;
	}

	/**
	 * Altera o valor do atributo <b>Versão</b>.
	 * <i>Versão</i>
	 * @param  novoValor \ aceita NULL.
	 */
	public void setAc01versao(Integer novoValor){
		if (isLazy()) {
			loadLazy();
		}
		// Changes are only reported once the entity has an id; before that every value is new, so
		// nothing is tracked. The number passed is the field's position in propriedades.
		if((this.getValorId() != null)){
			if(!this.isEquals(this.ac01versao, novoValor)){
				this.informeAlteracao(2);
			}
		}
 		this.ac01versao = novoValor;
	}

	/**
	 * Obtém o valor do atributo <b>Empresa</b>.
	 * <i>Empresa</i>
	 * @return Aa65
	 */
	public Aa65 getAa65(){
		if (isLazy()) {
			loadLazy();
		}
		return aa65;
	}

	/**
	 * Altera o valor do atributo <b>Empresa</b>.
	 * <i>Empresa</i>
	 * @param  novoValor \ aceita NULL.
	 */
	public void setAa65(Aa65Base novoValor){
		if (isLazy()) {
			loadLazy();
		}
		if((this.getValorId() != null)){
			if(!this.isEquals(this.aa65, novoValor)){
				this.informeAlteracao(3);
			}
		}
 		this.aa65 = (Aa65)novoValor;
	}

	/**
	 * Obtém o valor do atributo <b>Nome</b>.
	 * <i>Nome</i>
	 * @return String
	 */
	public String getAc01nome(){
		if (isLazy()) {
			loadLazy();
		}
		return ac01nome;
	}

	/**
	 * Altera o valor do atributo <b>Nome</b>.
	 * <i>Nome</i>
	 * @param  novoValor \ aceita NULL.
	 */
	public void setAc01nome(String novoValor){
		if (isLazy()) {
			loadLazy();
		}
		if((this.getValorId() != null)){
			if(!this.isEquals(this.ac01nome, novoValor)){
				this.informeAlteracao(4);
			}
		}
 		this.ac01nome = novoValor;
	}

	/**
	 * Obtém o valor do atributo <b>SQL</b>.
	 * <i>Consulta SQL que gera o Resultset do Cubo</i>
	 * @return String
	 */
	public String getAc01sql(){
		if (isLazy()) {
			loadLazy();
		}
		return ac01sql;
	}

	/**
	 * Altera o valor do atributo <b>SQL</b>.
	 * <i>Consulta SQL que gera o Resultset do Cubo</i>
	 * @param  novoValor \ aceita NULL.
	 */
	public void setAc01sql(String novoValor){
		if (isLazy()) {
			loadLazy();
		}
		if((this.getValorId() != null)){
			if(!this.isEquals(this.ac01sql, novoValor)){
				this.informeAlteracao(5);
			}
		}
 		this.ac01sql = novoValor;
	}

	/**
	 * Obtém o valor do atributo <b>Filtro</b>.
	 * <i>Clausula Where para filtro aplicado na consulta antes da consulta gerar o resultset</i>
	 * @return String
	 */
	public String getAc01filtro(){
		if (isLazy()) {
			loadLazy();
		}
		return ac01filtro;
	}

	/**
	 * Altera o valor do atributo <b>Filtro</b>.
	 * <i>Clausula Where para filtro aplicado na consulta antes da consulta gerar o resultset</i>
	 * @param  novoValor \ aceita NULL.
	 */
	public void setAc01filtro(String novoValor){
		if (isLazy()) {
			loadLazy();
		}
		if((this.getValorId() != null)){
			if(!this.isEquals(this.ac01filtro, novoValor)){
				this.informeAlteracao(6);
			}
		}
 		this.ac01filtro = novoValor;
	}

	/**
	 * Obtém o valor do atributo <b>Mínimo Verde</b>.
	 * <i>Valor Minimo para a representação da Cor Verde</i>
	 * @return Decimal
	 */
	public Decimal getAc01minverde(){
		if (isLazy()) {
			loadLazy();
		}
		return ac01minverde;
	}

	/**
	 * Altera o valor do atributo <b>Mínimo Verde</b>.
	 * <i>Valor Minimo para a representação da Cor Verde</i>
	 * @param  novoValor \ aceita NULL.
	 */
	public void setAc01minverde(Decimal novoValor){
		if (isLazy()) {
			loadLazy();
		}
		if((this.getValorId() != null)){
			if(!this.isEquals(this.ac01minverde, novoValor)){
				this.informeAlteracao(7);
			}
		}
 		this.ac01minverde = novoValor;
	}

	/**
	 * Obtém o valor do atributo <b>Máximo Verde</b>.
	 * <i>Valor Máximo para a representação da Cor Verde</i>
	 * @return Decimal
	 */
	public Decimal getAc01maxverde(){
		if (isLazy()) {
			loadLazy();
		}
		return ac01maxverde;
	}

	/**
	 * Altera o valor do atributo <b>Máximo Verde</b>.
	 * <i>Valor Máximo para a representação da Cor Verde</i>
	 * @param  novoValor \ aceita NULL.
	 */
	public void setAc01maxverde(Decimal novoValor){
		if (isLazy()) {
			loadLazy();
		}
		if((this.getValorId() != null)){
			if(!this.isEquals(this.ac01maxverde, novoValor)){
				this.informeAlteracao(8);
			}
		}
 		this.ac01maxverde = novoValor;
	}

	/**
	 * Obtém o valor do atributo <b>Mínimo Amarelo</b>.
	 * <i>Valor Minimo para a representação da Cor Amarela</i>
	 * @return Decimal
	 */
	public Decimal getAc01minamarelo(){
		if (isLazy()) {
			loadLazy();
		}
		return ac01minamarelo;
	}

	/**
	 * Altera o valor do atributo <b>Mínimo Amarelo</b>.
	 * <i>Valor Minimo para a representação da Cor Amarela</i>
	 * @param  novoValor \ aceita NULL.
	 */
	public void setAc01minamarelo(Decimal novoValor){
		if (isLazy()) {
			loadLazy();
		}
		if((this.getValorId() != null)){
			if(!this.isEquals(this.ac01minamarelo, novoValor)){
				this.informeAlteracao(9);
			}
		}
 		this.ac01minamarelo = novoValor;
	}

	/**
	 * Obtém o valor do atributo <b>Máximo Amarelo</b>.
	 * <i>Valor Máximo para a representação da Cor Amarela</i>
	 * @return Decimal
	 */
	public Decimal getAc01maxamarelo(){
		if (isLazy()) {
			loadLazy();
		}
		return ac01maxamarelo;
	}

	/**
	 * Altera o valor do atributo <b>Máximo Amarelo</b>.
	 * <i>Valor Máximo para a representação da Cor Amarela</i>
	 * @param  novoValor \ aceita NULL.
	 */
	public void setAc01maxamarelo(Decimal novoValor){
		if (isLazy()) {
			loadLazy();
		}
		if((this.getValorId() != null)){
			if(!this.isEquals(this.ac01maxamarelo, novoValor)){
				this.informeAlteracao(10);
			}
		}
 		this.ac01maxamarelo = novoValor;
	}

	/**
	 * Obtém o valor do atributo <b>Mínimo Vermelho</b>.
	 * <i>Valor Minimo para a representação da Cor Vermelha</i>
	 * @return Decimal
	 */
	public Decimal getAc01minvermelho(){
		if (isLazy()) {
			loadLazy();
		}
		return ac01minvermelho;
	}

	/**
	 * Altera o valor do atributo <b>Mínimo Vermelho</b>.
	 * <i>Valor Minimo para a representação da Cor Vermelha</i>
	 * @param  novoValor \ aceita NULL.
	 */
	public void setAc01minvermelho(Decimal novoValor){
		if (isLazy()) {
			loadLazy();
		}
		if((this.getValorId() != null)){
			if(!this.isEquals(this.ac01minvermelho, novoValor)){
				this.informeAlteracao(11);
			}
		}
 		this.ac01minvermelho = novoValor;
	}

	/**
	 * Obtém o valor do atributo <b>Máximo Vermelho</b>.
	 * <i>Valor Máximo para a representação da Cor Vermelha</i>
	 * @return Decimal
	 */
	public Decimal getAc01maxvermelho(){
		if (isLazy()) {
			loadLazy();
		}
		return ac01maxvermelho;
	}

	/**
	 * Altera o valor do atributo <b>Máximo Vermelho</b>.
	 * <i>Valor Máximo para a representação da Cor Vermelha</i>
	 * @param  novoValor \ aceita NULL.
	 */
	public void setAc01maxvermelho(Decimal novoValor){
		if (isLazy()) {
			loadLazy();
		}
		if((this.getValorId() != null)){
			if(!this.isEquals(this.ac01maxvermelho, novoValor)){
				this.informeAlteracao(12);
			}
		}
 		this.ac01maxvermelho = novoValor;
	}

	/**
	 * Obtém o valor do atributo <b>Dimensões</b>.
	 * <i>Dimensões do Cubo</i>
	 * @return Set
	 */
	public Set<Ac011> getAc011s(){
		if (isLazy()) {
			loadLazy();
		}
		// An EmptySet marks a collection never fetched; it is swapped for the set returned by
		// getSetLazy on first read, keyed by the child column ac011cubo.
		if (ac011s instanceof sam.types.EmptySet){
			ac011s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy( this , "ac011cubo" , Ac011.class);
		}
		return ac011s;
	}

	/**
	 * Altera o valor do atributo <b>Dimensões</b>.
	 * <i>Dimensões do Cubo</i>
	 * @param  novoValor \ aceita NULL.
	 */
	public void setAc011s(Set<Ac011> novoValor){
		this.ac011s = novoValor;
	}

	/**
	 * Adiciona um valor ao atributo <b>Dimensões</b>.
	 * <i>Dimensões do Cubo</i>
	 * @param novo valor.
	 */
	public void addToAc011s(Ac011 novo){
		if (novo == null){
			return;
		}
		if (isLazy()) loadLazy();
		if (ac011s == null){
			ac011s = new sam.types.PersistSet<Ac011>(Ac011.class);
		}
		// While a lazy load is filling this entity, the children are being supplied by the loader,
		// so a fresh PersistSet is used instead of querying the database again.
		if (ac011s instanceof sam.types.EmptySet){
			if (inLoadLazy){
				ac011s = new sam.types.PersistSet<Ac011>(Ac011.class);
			}else{
				ac011s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy( this , "ac011cubo" , Ac011.class);
			}
		}
		// The back reference is set before adding so the child points at this cubo when it is
		// stored.
		novo.setAc01(this);
		ac011s.add(novo);
	}

	/**
	 * Obtém o valor do atributo <b>Métricas</b>.
	 * <i>Métricas / Campos numéricos do Resultset</i>
	 * @return Set
	 */
	public Set<Ac012> getAc012s(){
		if (isLazy()) {
			loadLazy();
		}
		// Same first-read replacement as for the dimensions, keyed by the child column ac012cubo.
		if (ac012s instanceof sam.types.EmptySet){
			ac012s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy( this , "ac012cubo" , Ac012.class);
		}
		return ac012s;
	}

	/**
	 * Altera o valor do atributo <b>Métricas</b>.
	 * <i>Métricas / Campos numéricos do Resultset</i>
	 * @param  novoValor \ aceita NULL.
	 */
	public void setAc012s(Set<Ac012> novoValor){
		this.ac012s = novoValor;
	}

	/**
	 * Adiciona um valor ao atributo <b>Métricas</b>.
	 * <i>Métricas / Campos numéricos do Resultset</i>
	 * @param novo valor.
	 */
	public void addToAc012s(Ac012 novo){
		if (novo == null){
			return;
		}
		if (isLazy()) loadLazy();
		if (ac012s == null){
			ac012s = new sam.types.PersistSet<Ac012>(Ac012.class);
		}
		if (ac012s instanceof sam.types.EmptySet){
			// Same rule as addToAc011s: during a lazy load an empty PersistSet is used so no
			// second query is made.
			if (inLoadLazy){
				ac012s = new sam.types.PersistSet<Ac012>(Ac012.class);
			}else{
				ac012s = new sam.dao.kernel.EntidadeMultitecDAO().getSetLazy( this , "ac012cubo" , Ac012.class);
			}
		}
		// The back reference is set before adding so the metric points at this cubo when it is
		// stored.
		novo.setAc01(this);
		ac012s.add(novo);
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
 
    }

	/**
	 * Cria o objeto com os valores da consulta SQL.
	 * @param IResultSetControl
	 * @param int
	 */
	@Override
	public void ormQueryCreate(IResultSetControl rs, int offset) throws Exception{
		// Column order here must match the propriedades array: offset+0 is ac01id through
		// offset+11 for ac01maxvermelho, and custom fields follow from offset+12.
		this.ac01id = rs.getLong(offset + 0);
		this.ac01versao = rs.getInteger(offset + 1);
		// Only the company id is read, so the Aa65 is built lazy and loads its remaining columns
		// on first access.
		this.aa65 = new Aa65( rs.getLong(offset + 2), true);
		this.ac01nome = rs.getString(offset + 3);
		this.ac01sql = rs.getString(offset + 4);
		this.ac01filtro = rs.getString(offset + 5);
		this.ac01minverde = rs.getDecimal(offset + 6);
		this.ac01maxverde = rs.getDecimal(offset + 7);
		this.ac01minamarelo = rs.getDecimal(offset + 8);
		this.ac01maxamarelo = rs.getDecimal(offset + 9);
		this.ac01minvermelho = rs.getDecimal(offset + 10);
		this.ac01maxvermelho = rs.getDecimal(offset + 11);
		PropriedadeCustom[] campos = super.getCustomFields(getClass());
		if (campos != null){
			for (int i = 0; i < campos.length; i++) {
				// Custom field i is read at offset+12+i; with offset 0 and two custom fields they
				// come from columns 12 and 13.
				this.setCustomFieldValue(campos[i].getNome(), rs.getObject(offset + 12 + i, MultiSQLType.NO_TYPED) , false);
			}
		}
	}
	
	/**
	 * Replaces this lazy shell's state with the full row for the same id; any failure, including a
	 * missing row, surfaces as MultitecRuntimeException.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitec detalhe = new EntidadeMultitecDAO().getInstancia(getClass(),getValorId());
			if (detalhe == null){
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(detalhe);
			// Cleared only after the copy succeeds, so a failed load leaves the entity lazy and
			// the next access retries.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}
	
	/**
	 * Faz a cópia total dos atributos da entidade lazy para a entidade cheia
	 * @param EntidadeMultitec
	 */
	@Override
	public void ormDuplicarLazy(EntidadeMultitec detalhe){
		Ac01 lazy = (Ac01) detalhe;
		this.ac01id = lazy.ac01id;
		this.ac01versao = lazy.ac01versao;
		this.aa65 = lazy.aa65;
		this.ac01nome = lazy.ac01nome;
		this.ac01sql = lazy.ac01sql;
		this.ac01filtro = lazy.ac01filtro;
		this.ac01minverde = lazy.ac01minverde;
		this.ac01maxverde = lazy.ac01maxverde;
		this.ac01minamarelo = lazy.ac01minamarelo;
		this.ac01maxamarelo = lazy.ac01maxamarelo;
		this.ac01minvermelho = lazy.ac01minvermelho;
		this.ac01maxvermelho = lazy.ac01maxvermelho;
		// The child sets are taken by reference from the loaded instance, so both objects share
		// the same collections afterwards.
		this.ac011s = lazy.ac011s;
		this.ac012s = lazy.ac012s;
		PropriedadeCustom[] campos = super.getCustomFields(getClass());
		if (campos != null){
			for (int i = 0; i < campos.length; i++) {
				this.setCustomFieldValue(campos[i].getNome(), lazy.getCustomFieldValue(campos[i].getNome()), false);
			}
		}
	}
	
	/**
	 * Obtem array dos valores dos atributos (nativos) do objeto.
	 * @return Object[]
	 */
	@Override
	public Object[] ormGetValores(){
		// Sized from ormGetPropriedades, which includes custom fields when they exist, so slots 12
		// and up hold them in the same order ormQueryCreate reads them.
		Object[] valores = new Object[ormGetPropriedades().length];
		valores[0] = this.getAc01id();
		valores[1] = this.getAc01versao();
		// The company is stored by its id only; a null company gives a null column value.
		valores[2] = this.getAa65() == null ? null : this.getAa65().getValorId();
		valores[3] = this.getAc01nome();
		valores[4] = this.getAc01sql();
		valores[5] = this.getAc01filtro();
		valores[6] = this.getAc01minverde();
		valores[7] = this.getAc01maxverde();
		valores[8] = this.getAc01minamarelo();
		valores[9] = this.getAc01maxamarelo();
		valores[10] = this.getAc01minvermelho();
		valores[11] = this.getAc01maxvermelho();
		PropriedadeCustom[] campos = super.getCustomFields(getClass());
		if (campos != null){
			for (int i = 0; i < campos.length; i++) {
				valores[12 + i] = this.getCustomFieldValue(campos[i].getNome());
			}
		}
		return valores;
	}
	
	/**
	* Obtém o nome do atributo ID (chave primária da entidade).
	* @return String 
	*/
	@Override
	public String getCampoId(){
		return "ac01id";
	}
	
	/**
	* Obtém o valor do Id da entidade.
	* @return Long 
	*/
	@Override
	public Long getValorId(){
		return ac01id;
	}

	/**
	* Altera o valor do Id da entidade.
	* @param ac01id
	*/
	@Override
	public void ormSetValorId(Long ac01id){
		this.ac01id = ac01id;
	}
	
	/**
	* Obtém o nome do atributo Versão (campo de bloqueio otimista para update/delete).
	* @return String 
	*/
	@Override
	public String ormGetCampoVersao(){
		return "ac01versao";
	}
	
	/**
	* Altera o valor do atributo Versão(campo de bloqueio otimista para update/delete).
	* @param int
	*/
	@Override
	public void ormSetValorVersao(int v){
		// Goes through the setter so a version bump is reported as a change of field 2.
		setAc01versao(v);
	}
	
	/**
	* Obtém o valor do atributo Versão (campo de bloqueio otimista para update/delete).
	* @return int 
	*/
	@Override
	public int ormGetValorVersao(){
		// Unboxes the field, so a null version throws NullPointerException.
		return ac01versao;
	}
	
	/**
	 * Obtém array de propriedades da entidade. <br>
	 * Inclui os campos customizados quando existirem.
	 * @return PropriedadeVO[]
	 */
	@Override @SuppressWarnings("unchecked")
	public PropriedadeVO[] ormGetPropriedades(){
		Class cls = this.getClass();
		PropriedadeCustom[]  campos = super.getCustomFields(cls);
		// Without custom fields the shared array is returned as is; callers must not modify it.
		return campos != null ? criaPropriedadesAgrupadas(this.propriedades) : this.propriedades;
	}
	
	@Override
	public String ormGetSequenceName() {
		return "ac_sequence";
	}

	@Override
	public int ormGetIndexId(int i) {
		// The id is the first column, so the index is the position i unchanged.
		return 0 + i;
	}

	private List<Relacionamento> criaRelacionamentos(){
		// Holds three joins: the company by ac01empresa, and the dimension and metric children by
		// ac01id.
		List<Relacionamento> colecao = new ArrayList<Relacionamento>(3);
		try {
			Relacionamento r = new Relacionamento();
			Relacionamento joinAa65 = new Relacionamento();
			joinAa65.setJoinName("aa65");
			joinAa65.setEntidadeDoParametro(new Aa65());
			joinAa65.setColunaObjeto("ac01empresa");
			joinAa65.setColunaParametro("aa65id");
			// The join fills the company through setAa65, which takes Aa65Base, so the lookup must
			// use that parameter type.
			joinAa65.setMetodo(this.getClass().getMethod("setAa65", new Class[] {Aa65Base.class}));
			colecao.add(joinAa65);
			Relacionamento joinAc011s = new Relacionamento();
			joinAc011s.setJoinName("ac011s");
			joinAc011s.setCascadeJoin(true);
			joinAc011s.setEntidadeDoParametro(new Ac011());
			joinAc011s.setColunaObjeto("ac01id");
			joinAc011s.setColunaParametro("ac011cubo");
			// The adder is looked up by the runtime class of the sample child, which must match
			// the declared parameter of addToAc011s or getMethod fails.
			joinAc011s.setMetodo(this.getClass().getMethod("addToAc011s", new Class[]{joinAc011s.getEntidadeDoParametro().getClass()}));
			colecao.add(joinAc011s);
			Relacionamento joinAc012s = new Relacionamento();
			joinAc012s.setJoinName("ac012s");
			joinAc012s.setCascadeJoin(true);
			joinAc012s.setEntidadeDoParametro(new Ac012());
			joinAc012s.setColunaObjeto("ac01id");
			joinAc012s.setColunaParametro("ac012cubo");
			joinAc012s.setMetodo(this.getClass().getMethod("addToAc012s", new Class[]{joinAc012s.getEntidadeDoParametro().getClass()}));
			colecao.add(joinAc012s);
			// Built once and cached in joins; the list is unmodifiable so callers share it safely.
			return Collections.unmodifiableList(colecao);
		}catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}
	
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Built on first use and reused; both lookups below also create it if still missing.
		if (joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}

	
	/**
	 * Obtém all Collections OneToMany da entidade.
	 * @return List<Collection>
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade(){
		// Only collections already loaded or added to are cascaded; an untouched EmptySet is
		// skipped so saving does not fetch children.
		List<Collection> cols = new ArrayList<Collection>();
		if (!(this.ac011s instanceof EmptySet)){
			cols.add(ac011s);
		}
		if (!(this.ac012s instanceof EmptySet)){
			cols.add(ac012s);
		}
		return cols;
	}

	@Override
	public Relacionamento ormGetRelacionamentoByName(String name) throws Exception {
		if (joins == null){
			joins = criaRelacionamentos();
		}
		for (Relacionamento j : joins){
			// Join names are compared case-insensitively.
			if (j.getJoinName().equalsIgnoreCase(name)){
				return j;
			}
		}
		return null;
	}

	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null){
			joins = criaRelacionamentos();
		}
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for (Relacionamento j : joins){
			if (j.isCascadeJoin()){
				cascades.add(j);
			}
		}
		return cascades;
	}

	
	/**
     * Controla a igualdade de objetos em memória.
     * @param obj
     * @return boolean 
     */
	@Override
	public boolean equals(Object obj) {
		// Identity is the company id plus the name, not ac01id, so the lazy row is loaded first to
		// compare real values.
		if (isLazy()) {
			loadLazy();
		}
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        if (this.getClass() != obj.getClass())
            return false;
        Ac01 other = (Ac01) obj;
        // Two records with no company or companies without ids compare equal on that part.
        if (this.aa65 == null){
            if (other.getAa65() != null){
                return false;
            }
        }else if (other.getAa65() == null){
            return false;
        }else if (aa65.getValorId() == null ){
            if (other.getAa65().getValorId() != null ){
                return false;
            }
        }else if (!aa65.getValorId().equals(other.getAa65().getValorId())){
            return false;
        }
        if (this.ac01nome == null){
            if (other.getAc01nome() != null){
                return false;
            }
        }else if (!ac01nome.equals(other.getAc01nome())){
            return false;
        }
    	return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		// Hashes the same two parts as equals: company id followed by the name, with null as empty
		// text. For company 5 and name "Vendas" the hashed string is "5Vendas".
		final StringBuffer buff = new StringBuffer("");
		buff.append(this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId() );
		buff.append(this.ac01nome == null ? "" : this.ac01nome);
		return ( buff.toString() ).hashCode();
	}
	
	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		// Values are paired with propriedades by position, so custom fields beyond index 11 are
		// not printed.
		int i = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = this.ormGetValores();
		for (PropriedadeVO prop : propriedades) {
			if (i != 0){
				builder.append(";");
			}
			builder.append(prop.getNome()).append("=").append(valores[i]);
			i++;
		}
		return builder.toString();
	}
	
}
