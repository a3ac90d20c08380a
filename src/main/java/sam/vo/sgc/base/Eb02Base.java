package sam.vo.sgc.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab21;
import sam.vo.cgs.base.Ab21Base;
import sam.vo.sgc.Eb02;

/**
 * Classe base da entidade Eb02.
 *
 * @see Eb02
 */
public abstract class Eb02Base extends EntidadeMultitec {

	/**
	 * Column order here is the contract for ormQueryCreate, ormGetValores and toString: slot 0 is
	 * the id, 1 the version, 2 and 3 the foreign keys eb02empresa and eb02cta, then ano, mes,
	 * debit and credit. Custom fields follow from slot 8.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("eb02id", java.sql.Types.BIGINT),
			new PropriedadeVO("eb02versao", java.sql.Types.INTEGER),
			new PropriedadeVO("eb02empresa", java.sql.Types.BIGINT),
			new PropriedadeVO("eb02cta", java.sql.Types.BIGINT),
			new PropriedadeVO("eb02ano", java.sql.Types.INTEGER),
			new PropriedadeVO("eb02mes", java.sql.Types.INTEGER),
			new PropriedadeVO("eb02vlrdeb", java.sql.Types.DOUBLE),
			new PropriedadeVO("eb02vlrcred", java.sql.Types.DOUBLE)
	};

	private List<Relacionamento> joins;
	protected Long eb02id;
	protected Integer eb02versao;
	protected Aa65 aa65;
	protected Ab21 ab21;
	protected Integer eb02ano;
	protected Integer eb02mes;
	protected Decimal eb02vlrdeb;
	protected Decimal eb02vlrcred;

	/**
	 * A new instance starts at version 1. The id may be null for a record not yet persisted, and
	 * then the setters report no changes.
	 */
	public Eb02Base(Long eb02id, boolean lazy) {
		super(lazy);
		this.eb02id = eb02id;
		this.eb02versao = 1;
	}
	


	/**
	 * Campo {@link Eb02#eb02id}.
	 */
	public Long getEb02id() { 
		
		return this.eb02id; 
	}
	/**
	 * Campo {@link Eb02#eb02id}.
	 */
	public void setEb02id(Long eb02id) { 
		this.eb02id = eb02id; 
	}


	/**
	 * Campo {@link Eb02#eb02versao}.
	 */
	public Integer getEb02versao() { 
		if (isLazy()) {
			loadLazy();
		}
		
		return this.eb02versao; 
	}
	/**
	 * Campo {@link Eb02#eb02versao}.
	 */
	public void setEb02versao(Integer eb02versao) { 
		if (isLazy()) { loadLazy(); }
		// Changes are reported only when the record already has an id and the value actually
		// differs. The argument 2 matches this field's position in propriedades, counting from 1.
		if ((getValorId() != null) && ( ! isEquals(this.eb02versao,eb02versao)) ) {
			informeAlteracao(2);
		}

		this.eb02versao = eb02versao; 
	}


	/**
	 * Campo {@link Eb02#aa65}.
	 */
	public Aa65 getAa65() { 
		if (isLazy()) {
			loadLazy();
		}
		
		return this.aa65; 
	}
	/**
	 * Campo {@link Eb02#aa65}.
	 */
	public void setAa65(Aa65Base aa65) { 
		if (isLazy()) { loadLazy(); }
		if ( (getValorId() != null) && ( ! isEquals(this.aa65,aa65)) )  {
			informeAlteracao(3);
		}

		this.aa65 = (Aa65) aa65; 
	}


	/**
	 * Campo {@link Eb02#ab21}.
	 */
	public Ab21 getAb21() { 
		if (isLazy()) {
			loadLazy();
		}
		
		return this.ab21; 
	}
	/**
	 * Campo {@link Eb02#ab21}.
	 */
	public void setAb21(Ab21Base ab21) { 
		if (isLazy()) { loadLazy(); }
		if ( (getValorId() != null) && ( ! isEquals(this.ab21,ab21)) )  {
			informeAlteracao(4);
		}

		this.ab21 = (Ab21) ab21; 
	}


	/**
	 * Campo {@link Eb02#eb02ano}.
	 */
	public Integer getEb02ano() { 
		if (isLazy()) {
			loadLazy();
		}
		
		return this.eb02ano; 
	}
	/**
	 * Campo {@link Eb02#eb02ano}.
	 */
	public void setEb02ano(Integer eb02ano) { 
		if (isLazy()) { loadLazy(); }
		if ((getValorId() != null) && ( ! isEquals(this.eb02ano,eb02ano)) ) {
			informeAlteracao(5);
		}

		this.eb02ano = eb02ano; 
	}


	/**
	 * Campo {@link Eb02#eb02mes}.
	 */
	public Integer getEb02mes() { 
		if (isLazy()) {
			loadLazy();
		}
		
		return this.eb02mes; 
	}
	/**
	 * Campo {@link Eb02#eb02mes}.
	 */
	public void setEb02mes(Integer eb02mes) { 
		if (isLazy()) { loadLazy(); }
		if ((getValorId() != null) && ( ! isEquals(this.eb02mes,eb02mes)) ) {
			informeAlteracao(6);
		}

		this.eb02mes = eb02mes; 
	}


	/**
	 * Campo {@link Eb02#eb02vlrdeb}.
	 */
	public Decimal getEb02vlrdeb() { 
		if (isLazy()) {
			loadLazy();
		}
		
		return this.eb02vlrdeb; 
	}
	/**
	 * Campo {@link Eb02#eb02vlrdeb}.
	 */
	public void setEb02vlrdeb(Decimal eb02vlrdeb) { 
		if (isLazy()) { loadLazy(); }
		if ((getValorId() != null) && ( ! isEquals(this.eb02vlrdeb,eb02vlrdeb)) ) {
			informeAlteracao(7);
		}

		this.eb02vlrdeb = eb02vlrdeb; 
	}


	/**
	 * Campo {@link Eb02#eb02vlrcred}.
	 */
	public Decimal getEb02vlrcred() { 
		if (isLazy()) {
			loadLazy();
		}
		
		return this.eb02vlrcred; 
	}
	/**
	 * Campo {@link Eb02#eb02vlrcred}.
	 */
	public void setEb02vlrcred(Decimal eb02vlrcred) { 
		if (isLazy()) { loadLazy(); }
		if ((getValorId() != null) && ( ! isEquals(this.eb02vlrcred,eb02vlrcred)) ) {
			informeAlteracao(8);
		}

		this.eb02vlrcred = eb02vlrcred; 
	}



	/**
	 * 1. Esse metodo cria a entidade no DBO da pesquisa<br>
	 * <br>
	 *
	 * @see EntidadeMultitec#ormQueryCreate(IResultSetControl,int)
	 */
	public void ormQueryCreate(IResultSetControl result, int indice) throws Exception {
		// Reads consecutive columns starting at indice, in the same order as propriedades. The
		// related entities are created as lazy shells holding only their id, so they load on first
		// access.
		eb02id = result.getLong(indice + 0);
		eb02versao = result.getInteger(indice + 1);
		aa65 = new Aa65(result.getLong(indice + 2), true);
		ab21 = new Ab21(result.getLong(indice + 3), true);
		eb02ano = result.getInteger(indice + 4);
		eb02mes = result.getInteger(indice + 5);
		eb02vlrdeb = result.getDecimal(indice + 6);
		eb02vlrcred = result.getDecimal(indice + 7);

		PropriedadeCustom customs[] = super.getCustomFields(this.getClass());
		if(customs != null){
			for (int i = 0; i < customs.length; i++) {
				// Custom columns come right after the eight fixed ones. For example, with indice 1
				// the first custom field is read from column 9.
				setCustomFieldValue(customs[i].getNome(), result.getObject((indice + 8) + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Carrega um registro lazy
	 */
	private void loadLazy(){
		try {
			// A lazy instance holds only its id. The full record is fetched by that id, and a
			// missing row raises an error instead of leaving the fields empty.
			EntidadeMultitec multitec = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if(multitec == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			ormDuplicarLazy(multitec);
			// This flag is cleared only after the copy, so a failed load leaves the instance lazy
			// and the next access tries again.
			isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}
	}

	/**
	 * 2. Duplica a entidade lazy, sempre estendendo da Superclasse<br>
	 * <br>
	 *
	 * @see EntidadeMultitec#ormDuplicarLazy(EntidadeMultitec)
	 */
	public void ormDuplicarLazy(EntidadeMultitec multitec){
		// The argument must be an Eb02, otherwise the cast throws ClassCastException. Related
		// entities are copied by reference, not cloned.
		Eb02 ent = (Eb02) multitec;
		this.eb02id = ent.eb02id;
		this.eb02versao = ent.eb02versao;
		this.aa65 = ent.aa65;
		this.ab21 = ent.ab21;
		this.eb02ano = ent.eb02ano;
		this.eb02mes = ent.eb02mes;
		this.eb02vlrdeb = ent.eb02vlrdeb;
		this.eb02vlrcred = ent.eb02vlrcred;

		PropriedadeCustom cps[] = super.getCustomFields(this.getClass());
		if(cps != null){
			for (int i = 0; i < cps.length; i++) {
				setCustomFieldValue(cps[i].getNome(), ent.getCustomFieldValue(cps[i].getNome()), false);
			}
		}
	}

	/**
	 * 3. Setar todos os atributos da entidade<br>
	 * <br>
	 *
	 * @see EntidadeMultitec#ormGetValores()
	 */
	public Object[] ormGetValores() {
		// The array length includes custom fields when they exist, so custom values start at slot
		// 8. The getters run the lazy load first.
		Object valores[] = new Object[ormGetPropriedades().length];
		valores[0] = getEb02id();
		valores[1] = getEb02versao();
		// Related entities are stored by id only. A null relation becomes a null column value.
		valores[2] = (getAa65() == null ? null : getAa65().getValorId());
		valores[3] = (getAb21() == null ? null : getAb21().getValorId());
		valores[4] = getEb02ano();
		valores[5] = getEb02mes();
		valores[6] = getEb02vlrdeb();
		valores[7] = getEb02vlrcred();


		PropriedadeCustom customs[] = super.getCustomFields(this.getClass());
		if(customs != null){
			for (int i = 0; i < customs.length; i++) {
				valores[8 + i] = getCustomFieldValue(customs[i].getNome());
			}
		}

		return valores;
	}

	/**
	 * 4. Resgata o nome do atributo que é chave primária na tabela<br>
	 * <br>
	 *
	 * @see EntidadeMultitec#getCampoId()
	 */
	public String getCampoId() { return "eb02id"; }

	/**
	 * 5. Resgata o valor do atributo que é chave primária na tabela<br>
	 * <br>
	 *
	 * @see EntidadeMultitec#getValorId()
	 */
	public Long getValorId() { return eb02id; }

	/**
	 * 6. Seta o valor do atributo que é chave primária na tabela<br>
	 * <br>
	 *
	 * @see EntidadeMultitec#ormSetValorId(Long)
	 */
	public void ormSetValorId(Long id) { this.eb02id = id; }

	/**
	 * 7. Resgata o nome do atributo que é controle de versão do Objeto<br>
	 * <br>
	 *
	 * @see EntidadeMultitec#ormGetCampoVersao()
	 */
	public String ormGetCampoVersao() { return "eb02versao";}

	/**
	 * 8. Seta o valor do atributo que é controle de versão Objeto<br>
	 * <br>
	 *
	 * @see EntidadeMultitec#ormSetValorVersao(int)
	 */
	public void ormSetValorVersao(int versao){ setEb02versao(versao); }

	/**
	 * 9. Resgata o valor do atributo que é controle de versão Objeto<br>
	 * <br>
	 *
	 * @see EntidadeMultitec#ormGetValorVersao()
	 */
	public int ormGetValorVersao(){return eb02versao;}

	/**
	 * 10. Resgata o array de propriedades do objeto<br>
	 * <br>
	 *
	 * @see EntidadeMultitec#ormGetPropriedades()
	 */
	public PropriedadeVO[] ormGetPropriedades() { 
		// With custom fields, the base properties are combined with the custom ones. Otherwise the
		// fixed array itself is returned.
		if(super.getCustomFields(this.getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}else{
			return propriedades;
		}
	}

	public String ormGetSequenceName() {
		return "eb_sequence";
	}

	/**
	 * 12. Infomar em qual indice o campo ID encontra-se nas propriedades<br>
	 * <br>
	 *
	 * @see EntidadeMultitec#ormGetIndexId(int)
	 */
	public int ormGetIndexId(int index) {
		// The id is the first property, so its index is the given offset with nothing added.
		return (0 + index);
	}

    /**
	 * 13. Metodo que instancia os Joins feitos no relacionamento dos atributos
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> listaJoin = new ArrayList<Relacionamento>(2);

		try {
			Relacionamento rel = null;
					rel = new Relacionamento();
					rel = new Relacionamento();
					rel.setJoinName("aa65");
					rel.setEntidadeDoParametro(new Aa65());
					rel.setColunaObjeto("eb02empresa");
					rel.setColunaParametro("aa65id");
					// Reflection needs the exact parameter type Aa65Base. If the setter signature
					// changes, this lookup fails and the whole relation list fails to build.
					rel.setMetodo(getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
					listaJoin.add(rel);
				
					rel = new Relacionamento();
					rel.setJoinName("ab21");
					rel.setEntidadeDoParametro(new Ab21());
					rel.setColunaObjeto("eb02cta");
					rel.setColunaParametro("ab21id");
					rel.setMetodo(getClass().getMethod("setAb21", new Class[] { Ab21Base.class }));
					listaJoin.add(rel);
				
			
			return Collections.unmodifiableList(listaJoin);
		} catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	/**
	 * @see EntidadeMultitec#ormGetAllRelacionamentos()
	 */
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The list is built once per instance and cached. It is unmodifiable, so callers cannot
		// change it.
		if (joins == null){
			joins = criaRelacionamentos();
		}
		return joins;
	}

	public List<Collection> ormGetRegistrosCascade() {
		return null;
	}

	public Relacionamento ormGetRelacionamentoByName(String nomeJoin) throws Exception {
		if(joins == null){
			joins = criaRelacionamentos();
		}

		Relacionamento relacionamento = null;
		for (Relacionamento rel : joins) {
			// Join names are matched ignoring case. An unknown name returns null.
			if (rel.getJoinName().equalsIgnoreCase(nomeJoin)) {
				relacionamento = rel;
				break;
			}
		}

		return relacionamento;
	}

	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null)
			joins = criaRelacionamentos();

		List<Relacionamento> joinsCascade = new ArrayList<Relacionamento>();

		for (Relacionamento relacionamento : joins) {
			if (relacionamento.isCascadeJoin()) {
				joinsCascade.add(relacionamento);
			}
		}

		return joinsCascade;
	}

	/**
	 * Compara os atributos significativos: aa65, ab21, eb02ano e eb02mes.
	 */
	@Override
	public boolean equals(Object obj) {
		// Comparison uses the natural key: company, account, year and month. Id, version and the
		// amounts are ignored.
		if (isLazy()) { loadLazy(); }

		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Eb02 other = (Eb02) obj;

		// Related entities count as equal when both are null or both have the same id. A null id
		// only equals another null id.
		if (this.aa65 == null) {
			if (other.getAa65() != null)
				return false;
		} else if (other.getAa65() == null) {
			return false;
		} else if (this.aa65.getValorId() == null) {
			if (other.getAa65().getValorId() != null)
				return false;
		} else {
			if (!this.aa65.getValorId().equals(other.getAa65().getValorId()))
				return false;
		}

		if (this.ab21 == null) {
			if (other.getAb21() != null)
				return false;
		} else if (other.getAb21() == null) {
			return false;
		} else if (this.ab21.getValorId() == null) {
			if (other.getAb21().getValorId() != null)
				return false;
		} else {
			if (!this.ab21.getValorId().equals(other.getAb21().getValorId()))
				return false;
		}

		if (this.eb02ano == null) {
			if (other.getEb02ano() != null)
				return false;
		} else if (!this.eb02ano.equals(other.getEb02ano())) {
			return false;
		}

		if (this.eb02mes == null) {
			if (other.getEb02mes() != null)
				return false;
		} else if (!this.eb02mes.equals(other.getEb02mes())) {
			return false;
		}


		return true;
	}

	/**
	 * A regra para o <i>hashCode</i> deverá ser sempre usando os mesmos
	 * atributos usados no método <code>equals</code>.
	 */
	@Override
	public int hashCode() {
		if (isLazy()) { loadLazy(); }

		StringBuffer hash = new StringBuffer("");

		// Uses the same fields as equals. Missing values become empty strings, so adjacent ids run
		// together, for example company 12 with account 3 gives the same text as company 1 with
		// account 23. That only causes extra collisions, never inconsistency.
		hash.append(( (aa65 == null) || (aa65.getValorId() == null) ? "" : aa65.getValorId()));
		hash.append(( (ab21 == null) || (ab21.getValorId() == null) ? "" : ab21.getValorId()));
		hash.append( ( eb02ano == null ? "" : eb02ano));
		hash.append( ( eb02mes == null ? "" : eb02mes));


		return hash.toString().hashCode();
	}

	/**
	 * Representa a instância como uma String no formato: <br/>
	 * nome-campo1=valor-campo1;nome-campo2=valor-campo2
	 */
	@Override
	public String toString() {
		if (isLazy()) { loadLazy(); }
		
		int i = 0;
		StringBuilder stb = new StringBuilder();
				// Names come from the fixed array only, so custom values at the end of dados are
				// not printed.
				Object[] dados = ormGetValores();
				for(PropriedadeVO p : propriedades) {
					if(i != 0){
						stb.append(";");
					}
					stb.append(p.getNome()).append("=").append(dados[i]);
					i++;
				}
		return stb.toString();
	}

	/**
	 * 14. Metodo que define as regras de validação para persistir o objeto em questão<br>
	 * <br>
	 *
	 * @see EntidadeMultitec#validar()
	 */
	public void validar() throws ValidacaoCadastroException {
	}

}
