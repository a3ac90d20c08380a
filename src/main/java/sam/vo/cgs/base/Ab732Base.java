package sam.vo.cgs.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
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
import cadastro.Ab72;
import cadastro.Ab73;
import cadastro.Ab732;

/**
 * Define as características do procedimento de recurso
 *
 */

public abstract class Ab732Base extends EntidadeMultitec {

	/**
	 * Vetor com as propriedades da EntidadeMultitec
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[] {
		new PropriedadeVO("ab732id",	Types.BIGINT),
		new PropriedadeVO("ab732versao",	Types.INTEGER),
		new PropriedadeVO("ab732proc",	Types.BIGINT),
		new PropriedadeVO("ab732seq",	Types.INTEGER),
		new PropriedadeVO("ab732recurso",	Types.BIGINT),
		new PropriedadeVO("ab732tempo",	Types.INTEGER),
		new PropriedadeVO("ab732splittime",	Types.INTEGER),
		new PropriedadeVO("ab732setup",	Types.INTEGER),
		new PropriedadeVO("ab732seqant",	Types.INTEGER),
		new PropriedadeVO("ab732multiplicador",	Types.DOUBLE),
		new PropriedadeVO("ab732incremento",	Types.INTEGER)};


	/**
	 * Atributo associado coluna AB732SEQANT
	 * 
	 */
	protected Integer	ab732seqant;

	/**
	 * Atributo associado coluna AB732SEQ
	 * 
	 */
	protected Integer	ab732seq;

	/**
	 * Atributo associado coluna AB732MULTIPLICADOR
	 * 
	 */
	protected Decimal	ab732multiplicador;

	/**
	 * Atributo associado coluna AB732SPLITTIME
	 * 
	 */
	protected Integer	ab732splittime;

	/**
	 * Atributo associado coluna AB732INCREMENTO
	 * 
	 */
	protected Integer	ab732incremento;

	/**
	 * Atributo associado coluna AB732TEMPO
	 * 
	 */
	protected Integer	ab732tempo;

	/**
	 * Atributo associado coluna AB732VERSAO
	 * 
	 */
	protected Integer	ab732versao;

	/**
	 * Atributo associado coluna AB732SETUP
	 * 
	 */
	protected Integer	ab732setup;

	/**
	 * Atributo associado coluna AB732ID
	 * 
	 */
	protected Long	ab732id;

	/**
	 * Relacionados
	 */
	/**
	 * Atributo associado coluna AB732PROC
	 * 
	 */
	protected Ab73	ab73;


	/**
	 * Atributo associado coluna AB732RECURSO
	 * 
	 */
	protected Ab72	ab72;

	/**
	 * Construtor
	 */
	public Ab732Base(Long ab732id, boolean isLazy) {
		// New objects start at version 1. A lazy instance holds only this id until one of its
		// lazy-aware accessors is first called.
		super(isLazy);
		this.ab732id = ab732id;
		this.ab732versao = 1;
	}

	/**
	 * Retorna o atributo AB732SEQANT
	 * 
	 */
	public Integer getAb732seqant() {
		// Every lazy-aware accessor loads the record first, so reads and writes never act on the
		// mostly empty lazy shell.
		if(isLazy()) loadLazy();
		return this.ab732seqant;
	}
	/**
	 * Seta o atributo ab732seqant com o valor fornecido
	 * 
	 */
	public void setAb732seqant(Integer ab732seqant) {
		if(isLazy()) loadLazy();
		// A change is reported only for an object that has an id and only when the value really
		// differs. The number passed is the field's position in propriedades plus one: ab732seqant
		// sits at position 8, so it reports 9.
		if(getValorId() != null && !isEquals(this.ab732seqant, ab732seqant))
			informeAlteracao(9);
		this.ab732seqant = ab732seqant;
	}
	/**
	 * Retorna o atributo AB732SEQ
	 * 
	 */
	public Integer getAb732seq() {
		if(isLazy()) loadLazy();
		return this.ab732seq;
	}
	/**
	 * Seta o atributo ab732seq com o valor fornecido
	 * 
	 */
	public void setAb732seq(Integer ab732seq) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab732seq, ab732seq))
			informeAlteracao(4);
		this.ab732seq = ab732seq;
	}
	/**
	 * Retorna o atributo AB732MULTIPLICADOR
	 * 
	 */
	public Decimal getAb732multiplicador() {
		if(isLazy()) loadLazy();
		return this.ab732multiplicador;
	}
	/**
	 * Seta o atributo ab732multiplicador com o valor fornecido
	 * 
	 */
	public void setAb732multiplicador(Decimal ab732multiplicador) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab732multiplicador, ab732multiplicador))
			informeAlteracao(10);
		this.ab732multiplicador = ab732multiplicador;
	}
	/**
	 * Retorna o atributo AB732SPLITTIME
	 * 
	 */
	public Integer getAb732splittime() {
		if(isLazy()) loadLazy();
		return this.ab732splittime;
	}
	/**
	 * Seta o atributo ab732splittime com o valor fornecido
	 * 
	 */
	public void setAb732splittime(Integer ab732splittime) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab732splittime, ab732splittime))
			informeAlteracao(7);
		this.ab732splittime = ab732splittime;
	}
	/**
	 * Retorna o atributo AB732INCREMENTO
	 * 
	 */
	public Integer getAb732incremento() {
		if(isLazy()) loadLazy();
		return this.ab732incremento;
	}
	/**
	 * Seta o atributo ab732incremento com o valor fornecido
	 * 
	 */
	public void setAb732incremento(Integer ab732incremento) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab732incremento, ab732incremento))
			informeAlteracao(11);
		this.ab732incremento = ab732incremento;
	}
	/**
	 * Retorna o atributo AB732TEMPO
	 * 
	 */
	public Integer getAb732tempo() {
		if(isLazy()) loadLazy();
		return this.ab732tempo;
	}
	/**
	 * Seta o atributo ab732tempo com o valor fornecido
	 * 
	 */
	public void setAb732tempo(Integer ab732tempo) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab732tempo, ab732tempo))
			informeAlteracao(6);
		this.ab732tempo = ab732tempo;
	}
	/**
	 * Retorna o atributo AB732VERSAO
	 * 
	 */
	public Integer getAb732versao() {
		if(isLazy()) loadLazy();
		return this.ab732versao;
	}
	/**
	 * Seta o atributo ab732versao com o valor fornecido
	 * 
	 */
	public void setAb732versao(Integer ab732versao) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab732versao, ab732versao))
			informeAlteracao(2);
		this.ab732versao = ab732versao;
	}
	/**
	 * Retorna o atributo AB732SETUP
	 * 
	 */
	public Integer getAb732setup() {
		if(isLazy()) loadLazy();
		return this.ab732setup;
	}
	/**
	 * Seta o atributo ab732setup com o valor fornecido
	 * 
	 */
	public void setAb732setup(Integer ab732setup) {
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(this.ab732setup, ab732setup))
			informeAlteracao(8);
		this.ab732setup = ab732setup;
	}
	/**
	 * Retorna o atributo AB732ID
	 * 
	 */
	public Long getAb732id() {
		// The id is never loaded lazily, because a lazy instance is built with it and it is needed
		// to run the load.
		return this.ab732id;
	}
	/**
	 * Seta o atributo ab732id com o valor fornecido
	 * 
	 */
	public void setAb732id(Long ab732id) {
		// Setting the id neither loads the record nor reports a change.
		this.ab732id = ab732id;
	}
	/**
	 * Relacionados
	 */

	/**
	 * Retorna o atributo AB732PROC
	 * 
	 */
	public Ab73 getAb73() {
		if(isLazy()) loadLazy();
		return this.ab73;
	}
	/**
	 * Seta o atributo ab73 com o valor fornecido
	 * 
	 */
	public void setAb73(Ab73Base ab73) {
		if(isLazy()) loadLazy();
		// The old and new references are compared with isEquals. The argument is cast to Ab73, so
		// it must be that subclass or null.
		if(getValorId() != null && !isEquals(this.ab73, ab73))
			informeAlteracao(3);
		this.ab73 = (Ab73) ab73;
	}



	/**
	 * Retorna o atributo AB732RECURSO
	 * 
	 */
	public Ab72 getAb72() {
		if(isLazy()) loadLazy();
		return this.ab72;
	}
	/**
	 * Seta o atributo ab72 com o valor fornecido
	 * 
	 */
	public void setAb72(Ab72Base ab72Base) {
		if(isLazy()) loadLazy();
		// The argument is cast to Ab72, so an Ab72Base of another subclass fails here with a
		// ClassCastException.
		if(getValorId() != null && !isEquals(this.ab72, ab72Base))
			informeAlteracao(5);
		this.ab72 = (Ab72) ab72Base;
	}


	/**
	 * Carrega os dados que estao como lazy para o objeto atual
	 */
	private void loadLazy() { 

		try {
			// The record is fetched again by its own id. Any failure, including a missing row,
			// reaches the caller as a MultitecRuntimeException.
			EntidadeMultitec base = new EntidadeMultitecDAO().getInstancia(getClass(),getValorId());
			if(base == null)
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
			else
				ormDuplicarLazy(base);
			// The flag is cleared only after the copy succeeds, so a failed load leaves the object
			// lazy and the next access tries again.
			isLazy = false;
		}catch(Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	/**
	 * Duplica os dados
	 * @param multitec : Dados para serem duplicados
	 */
	public void ormDuplicarLazy(EntidadeMultitec multitec) {
		// Fields are assigned directly rather than through setters, so copying reports no changes
		// and does not trigger another lazy load.
		Ab732 base = (Ab732) multitec;
		ab732id = base.ab732id;
		ab732versao = base.ab732versao;
		ab73 = base.ab73;
		ab732seq = base.ab732seq;
		ab72 = base.ab72;
		ab732tempo = base.ab732tempo;
		ab732splittime = base.ab732splittime;
		ab732setup = base.ab732setup;
		ab732seqant = base.ab732seqant;
		ab732multiplicador = base.ab732multiplicador;
		ab732incremento = base.ab732incremento;
		//Carrega os Custom Fields
		PropriedadeCustom[] cps = super.getCustomFields(getClass());
		// When there are no custom fields, nothing beyond the fixed columns is copied.
		if(cps != null){
			for (int i=0; i<cps.length; i++)
				setCustomFieldValue(cps[i].getNome(),base.getCustomFieldValue(cps[i].getNome()),false);
		}
	}

	/**
	 * Retorna um vetor Object com os dados da EntidadeMultitec (atributos não transientes).
	 * Os valores devem seguir a ordem de propriedades da EntidadeMultitec (campos)
	 * 
	 */
	public Object[] ormGetValores() {
		// The array is sized from ormGetPropriedades, so it includes custom fields. Fixed values
		// fill slots 0 to 10 in the same order as propriedades.
		Object[] campos = new Object[ormGetPropriedades().length];
		campos[0] = this.getAb732id();
		campos[1] = this.getAb732versao();
		// A related entity is stored as its id, or null when the relation is unset.
		campos[2] = this.getAb73() == null ? null : this.getAb73().getValorId();
		campos[3] = this.getAb732seq();
		campos[4] = this.getAb72() == null ? null : this.getAb72().getValorId();
		campos[5] = this.getAb732tempo();
		campos[6] = this.getAb732splittime();
		campos[7] = this.getAb732setup();
		campos[8] = this.getAb732seqant();
		campos[9] = this.getAb732multiplicador();
		campos[10] = this.getAb732incremento();
		//Carrega os valores dos Custom Fields
		PropriedadeCustom[] cps = super.getCustomFields(getClass());
		if(cps != null){
			for (int i=0; i<cps.length; i++)
				campos[11 + i] = getCustomFieldValue(cps[i].getNome());
		}
		return campos;
	}
	public String getCampoId() {
		return "ab732id";
	}

	public Long getValorId() {
		return this.ab732id;
	}

	public void ormSetValorId(Long id) {
		this.ab732id = id;
	}

	public String ormGetCampoVersao() {
		return "ab732versao";
	}
	public void ormSetValorVersao(int versao) {
		// This goes through the setter, so a different version is reported as change 2 on a
		// persisted object.
		this.setAb732versao(versao);
	}
	public int ormGetValorVersao() {
		// The Integer is unboxed here, so a null version throws a NullPointerException.
		return this.ab732versao;
	}

	public PropriedadeVO[] ormGetPropriedades() {
		// With custom fields, the fixed properties are combined with them. Without them, the fixed
		// array itself is returned.
		if(super.getCustomFields(getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}else{
			return propriedades;
		}
	}
	public String ormGetSequenceName() {
		return "ab_sequence";
	}

	public int ormGetIndexId(int dataBaseType) {
		// The id is the first property, so the offset added is 0.
		return 0 + dataBaseType;
	}
	private List<Relacionamento> criaRelacionamentos() {
		// The list is built once, cached in joins and returned unmodifiable, so callers cannot add
		// or remove relations.
		List<Relacionamento> rs = new ArrayList<Relacionamento>(2);
		try {
			/**
			 * Relacionamento de Foreign Keys
			 */
			Relacionamento relacionamento =null;
			relacionamento = new Relacionamento();


			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab73");
			relacionamento.setEntidadeDoParametro(new Ab73());
			relacionamento.setColunaObjeto("ab732proc");
			relacionamento.setColunaParametro("ab73id");
			// Each setter is looked up with the base class as its parameter type, matching the
			// declared setter signature. A lookup failure aborts the whole list with a
			// RuntimeException.
			relacionamento.setMetodo(getClass().getMethod("setAb73",new Class[]{Ab73Base.class}));
			rs.add(relacionamento);

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab72");
			relacionamento.setEntidadeDoParametro(new Ab72());
			relacionamento.setColunaObjeto("ab732recurso");
			relacionamento.setColunaParametro("ab72id");
			relacionamento.setMetodo(getClass().getMethod("setAb72",new Class[]{Ab72Base.class}));
			rs.add(relacionamento);

			return Collections.unmodifiableList(rs);
		}catch(Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
		}
	}
	public List<Relacionamento> ormGetAllRelacionamentos() {
		if(joins == null) joins = criaRelacionamentos();
		return joins;
	}

	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
		if(joins == null) joins = criaRelacionamentos();
		for (Iterator<Relacionamento> i = joins.iterator(); i.hasNext();) {
			Relacionamento relacionamento = i.next();
			// Names match regardless of case. Null is returned when nothing matches.
			if(relacionamento.getJoinName().equalsIgnoreCase(joinName))
				return relacionamento;
		}
		return null;
	}

	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(joins == null) joins = criaRelacionamentos();
		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for (Iterator<Relacionamento> i = joins.iterator(); i.hasNext();) {
			Relacionamento relacionamento = i.next();
			if(relacionamento.isCascadeJoin())
				list.add(relacionamento);
		}
		return list;
	}
	private List<Relacionamento> joins;
	/**
	 * Equality uses the related ab73 id and ab732seq, not this record's own id. Two rows with the
	 * same process and sequence compare equal.
	 */
	public boolean equals(Object obj) {
		if(isLazy())
			this.loadLazy();
		if(this == obj)
			return true;
		if(null == obj)
			return false;
		if(getClass() != obj.getClass())
			return false;
		// The other side is read through its getters, so it is loaded if it is lazy.
		final Ab732 other = (Ab732) obj;
		if(ab73 == null) {
			if(other.getAb73() != null)
				return false;
		}else {
			if(other.getAb73() == null)
				return false;
			if(ab73.getValorId() == null) {
				if(other.getAb73().getValorId() != null)
					return false;
			}else if(!ab73.getValorId().equals(other.getAb73().getValorId()))
				return false;
		}
		if(ab732seq == null) {
			if(other.getAb732seq() != null)
				return false;
		}else if(!ab732seq.equals(other.getAb732seq()))
			return false;
		return true;
	}
	
	/**
	 *	Retorna o hashkey do objeto
	 */
	public int hashCode() {
		if(isLazy())
			this.loadLazy();
		final StringBuffer bufferHashCode = new StringBuffer(""); 
		// The hash is built from the same two values as equals, joined as text. Process 12 with
		// seq 3 gives "123", the same as process 1 with seq 23. Such collisions are allowed
		// because equal objects still hash alike.
		bufferHashCode.append(ab73 == null ? "" : ab73.getValorId() == null ? "" : ab73.getValorId());
		bufferHashCode.append(ab732seq == null ? "" : ab732seq);
		return bufferHashCode.toString().hashCode(); 
	}
	
	/**
	 *	Retorna os dados principais
	 */
	public String toString() {
		if(isLazy())
			this.loadLazy();
		int j=0;
		final StringBuilder sb = new StringBuilder();
		final Object[] campos = ormGetValores();
		// Only the fixed properties are printed, so custom field values are left out of the text.
		for (final PropriedadeVO p : propriedades){
			if(j!=0)
				sb.append(";");
			sb.append(p.getNome()).append("=").append(campos[j]);
			++j;
		}
		return sb.toString();
	}
	
	/**
	 *	Preenche o objeto a partir do ResultSetControl
	 */
	public void ormQueryCreate(IResultSetControl rs, int pos) throws Exception {
		// Columns are read from pos onward in the order of propriedades. Changing that order
		// requires changing ormGetValores and this method together.
		this.ab732id = rs.getLong(pos + 0);
		this.ab732versao = rs.getInteger(pos + 1);
		// Related records are created lazy with only their id, so their data is fetched on first
		// access.
		this.ab73 = new Ab73(rs.getLong(pos + 2),true);
		this.ab732seq = rs.getInteger(pos + 3);
		this.ab72 = new Ab72(rs.getLong(pos + 4),true);
		this.ab732tempo = rs.getInteger(pos + 5);
		this.ab732splittime = rs.getInteger(pos + 6);
		this.ab732setup = rs.getInteger(pos + 7);
		this.ab732seqant = rs.getInteger(pos + 8);
		this.ab732multiplicador = rs.getDecimal(pos + 9);
		this.ab732incremento = rs.getInteger(pos + 10);
		//Carrega os valores dos Custom Fields
		PropriedadeCustom[] cps = super.getCustomFields(getClass());
		if(cps != null){
			for(int i=0; i<cps.length; i++)
				setCustomFieldValue(cps[i].getNome(), rs.getObject(pos + 11 + i, MultiSQLType.NO_TYPED),false);
		}
	}
	/**
	 *	Executa a validacao para inserir ou atualizar
	 */
	public void validar() throws ValidacaoCadastroException {
		//Implementar codigo de negócio aqui ...
	}
}
