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
import cadastro.Ab20;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.Eb041;

/**
 * Classe base da entidade Eb041.
 *
 * @see Eb041
 */
public abstract class Eb041Base extends EntidadeMultitec {

	/**
	 * Column order: id, version, the foreign keys eb041lct (to Eb04) and eb041cc (to Ab20), then
	 * the amount. Custom fields follow from slot 5.
	 */
	PropriedadeVO[] propriedades = {
			new PropriedadeVO("eb041id", java.sql.Types.BIGINT),
			new PropriedadeVO("eb041versao", java.sql.Types.INTEGER),
			new PropriedadeVO("eb041lct", java.sql.Types.BIGINT),
			new PropriedadeVO("eb041cc", java.sql.Types.BIGINT),
			new PropriedadeVO("eb041valor", java.sql.Types.DOUBLE)
	};

	private List<Relacionamento> joins;
	protected Long eb041id;
	protected Integer eb041versao;
	protected Eb04 eb04;
	protected Ab20 ab20;
	protected Decimal eb041valor;

	/**
	 * A new instance starts at version 1. While the id is null, the setters report no changes.
	 */
	public Eb041Base(Long eb041id, boolean lazy) {
		super(lazy);
		this.eb041id = eb041id;
		this.eb041versao = 1;
	}
	


	/**
	 * Campo {@link Eb041#eb041id}.
	 */
	public Long getEb041id() { 
		
		return this.eb041id; 
	}
	/**
	 * Campo {@link Eb041#eb041id}.
	 */
	public void setEb041id(Long eb041id) { 
		this.eb041id = eb041id; 
	}


	/**
	 * Campo {@link Eb041#eb041versao}.
	 */
	public Integer getEb041versao() { 
		if (isLazy()) {
			loadLazy();
		}
		
		return this.eb041versao; 
	}
	/**
	 * Campo {@link Eb041#eb041versao}.
	 */
	public void setEb041versao(Integer eb041versao) { 
		if (isLazy()) { loadLazy(); }
		// Changes are reported only when the record already has an id and the value differs. The
		// argument 2 is this field's position in propriedades, counting from 1.
		if ((getValorId() != null) && ( ! isEquals(this.eb041versao,eb041versao)) ) {
			informeAlteracao(2);
		}

		this.eb041versao = eb041versao; 
	}


	/**
	 * Campo {@link Eb041#eb04}.
	 */
	public Eb04 getEb04() { 
		if (isLazy()) {
			loadLazy();
		}
		
		return this.eb04; 
	}
	/**
	 * Campo {@link Eb041#eb04}.
	 */
	public void setEb04(Eb04Base eb04) { 
		if (isLazy()) { loadLazy(); }
		if ( (getValorId() != null) && ( ! isEquals(this.eb04,eb04)) )  {
			informeAlteracao(3);
		}

		this.eb04 = (Eb04) eb04; 
	}


	/**
	 * Campo {@link Eb041#ab20}.
	 */
	public Ab20 getAb20() { 
		if (isLazy()) {
			loadLazy();
		}
		
		return this.ab20; 
	}
	/**
	 * Campo {@link Eb041#ab20}.
	 */
	public void setAb20(Ab20Base ab20) { 
		if (isLazy()) { loadLazy(); }
		if ( (getValorId() != null) && ( ! isEquals(this.ab20,ab20)) )  {
			informeAlteracao(4);
		}

		this.ab20 = (Ab20) ab20; 
	}


	/**
	 * Campo {@link Eb041#eb041valor}.
	 */
	public Decimal getEb041valor() { 
		if (isLazy()) {
			loadLazy();
		}
		
		return this.eb041valor; 
	}
	/**
	 * Campo {@link Eb041#eb041valor}.
	 */
	public void setEb041valor(Decimal eb041valor) { 
		if (isLazy()) { loadLazy(); }
		if ((getValorId() != null) && ( ! isEquals(this.eb041valor,eb041valor)) ) {
			informeAlteracao(5);
		}

		this.eb041valor = eb041valor; 
	}



	/**
	 * 1. Esse metodo cria a entidade no DBO da pesquisa<br>
	 * <br>
	 *
	 * @see EntidadeMultitec#ormQueryCreate(IResultSetControl,int)
	 */
	public void ormQueryCreate(IResultSetControl result, int indice) throws Exception {
		// Columns are read in property order from indice. Eb04 and Ab20 are created as lazy shells
		// holding only their id.
		eb041id = result.getLong(indice + 0);
		eb041versao = result.getInteger(indice + 1);
		eb04 = new Eb04(result.getLong(indice + 2), true);
		ab20 = new Ab20(result.getLong(indice + 3), true);
		eb041valor = result.getDecimal(indice + 4);

		PropriedadeCustom customs[] = super.getCustomFields(this.getClass());
		if(customs != null){
			for (int i = 0; i < customs.length; i++) {
				// Custom columns follow the five fixed ones. For example, with indice 1 the first
				// custom field is read from column 6.
				setCustomFieldValue(customs[i].getNome(), result.getObject((indice + 5) + i, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Carrega um registro lazy
	 */
	private void loadLazy(){
		try {
			// Fetches the full record by id. A missing row raises an error, and any failure is
			// wrapped in a runtime exception.
			EntidadeMultitec multitec = new EntidadeMultitecDAO().getInstancia(this.getClass(), this.getValorId());
			if(multitec == null) throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			ormDuplicarLazy(multitec);
			// This flag is cleared only after a successful copy, so a failed load is tried again
			// on the next access.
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
		// The argument must be an Eb041. Related entities are shared by reference.
		Eb041 ent = (Eb041) multitec;
		this.eb041id = ent.eb041id;
		this.eb041versao = ent.eb041versao;
		this.eb04 = ent.eb04;
		this.ab20 = ent.ab20;
		this.eb041valor = ent.eb041valor;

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
		// Custom values start at slot 5. The getters load lazy data before it is read.
		Object valores[] = new Object[ormGetPropriedades().length];
		valores[0] = getEb041id();
		valores[1] = getEb041versao();
		// Related entities are stored by id, and a null relation becomes a null column.
		valores[2] = (getEb04() == null ? null : getEb04().getValorId());
		valores[3] = (getAb20() == null ? null : getAb20().getValorId());
		valores[4] = getEb041valor();


		PropriedadeCustom customs[] = super.getCustomFields(this.getClass());
		if(customs != null){
			for (int i = 0; i < customs.length; i++) {
				valores[5 + i] = getCustomFieldValue(customs[i].getNome());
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
	public String getCampoId() { return "eb041id"; }

	/**
	 * 5. Resgata o valor do atributo que é chave primária na tabela<br>
	 * <br>
	 *
	 * @see EntidadeMultitec#getValorId()
	 */
	public Long getValorId() { return eb041id; }

	/**
	 * 6. Seta o valor do atributo que é chave primária na tabela<br>
	 * <br>
	 *
	 * @see EntidadeMultitec#ormSetValorId(Long)
	 */
	public void ormSetValorId(Long id) { this.eb041id = id; }

	/**
	 * 7. Resgata o nome do atributo que é controle de versão do Objeto<br>
	 * <br>
	 *
	 * @see EntidadeMultitec#ormGetCampoVersao()
	 */
	public String ormGetCampoVersao() { return "eb041versao";}

	/**
	 * 8. Seta o valor do atributo que é controle de versão Objeto<br>
	 * <br>
	 *
	 * @see EntidadeMultitec#ormSetValorVersao(int)
	 */
	public void ormSetValorVersao(int versao){ setEb041versao(versao); }

	/**
	 * 9. Resgata o valor do atributo que é controle de versão Objeto<br>
	 * <br>
	 *
	 * @see EntidadeMultitec#ormGetValorVersao()
	 */
	public int ormGetValorVersao(){return eb041versao;}

	/**
	 * 10. Resgata o array de propriedades do objeto<br>
	 * <br>
	 *
	 * @see EntidadeMultitec#ormGetPropriedades()
	 */
	public PropriedadeVO[] ormGetPropriedades() { 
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
		// The id is the first property, so its index equals the offset.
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
					rel.setJoinName("eb04");
					rel.setEntidadeDoParametro(new Eb04());
					rel.setColunaObjeto("eb041lct");
					rel.setColunaParametro("eb04id");
					// Reflection needs the exact parameter type Eb04Base. If the setter signature
					// changes, building the relation list fails.
					rel.setMetodo(getClass().getMethod("setEb04", new Class[] { Eb04Base.class }));
					listaJoin.add(rel);
				
					rel = new Relacionamento();
					rel.setJoinName("ab20");
					rel.setEntidadeDoParametro(new Ab20());
					rel.setColunaObjeto("eb041cc");
					rel.setColunaParametro("ab20id");
					rel.setMetodo(getClass().getMethod("setAb20", new Class[] { Ab20Base.class }));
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
		// Built once per instance and cached as an unmodifiable list.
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
			// Matched ignoring case. An unknown name returns null.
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
	 * Compara os atributos significativos: eb04 e ab20.
	 */
	@Override
	public boolean equals(Object obj) {
		// Equality uses only the two related ids, so two lines with the same Eb04 and Ab20 but
		// different amounts are equal.
		if (isLazy()) { loadLazy(); }

		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final Eb041 other = (Eb041) obj;

		if (this.eb04 == null) {
			if (other.getEb04() != null)
				return false;
		} else if (other.getEb04() == null) {
			return false;
		} else if (this.eb04.getValorId() == null) {
			if (other.getEb04().getValorId() != null)
				return false;
		} else {
			if (!this.eb04.getValorId().equals(other.getEb04().getValorId()))
				return false;
		}

		if (this.ab20 == null) {
			if (other.getAb20() != null)
				return false;
		} else if (other.getAb20() == null) {
			return false;
		} else if (this.ab20.getValorId() == null) {
			if (other.getAb20().getValorId() != null)
				return false;
		} else {
			if (!this.ab20.getValorId().equals(other.getAb20().getValorId()))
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

		// Built from the same fields as equals. Concatenating the ids without a separator only
		// adds collisions, never inconsistency.
		hash.append(( (eb04 == null) || (eb04.getValorId() == null) ? "" : eb04.getValorId()));
		hash.append(( (ab20 == null) || (ab20.getValorId() == null) ? "" : ab20.getValorId()));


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
				// Only the fixed properties are printed, and custom values are left out.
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
