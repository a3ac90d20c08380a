/*
 * Maps a four-column row (an id, a version and foreign keys to Ca10 and Ca01) onto a lazily
 * loadable EntidadeMultitec entity that also owns a set of Ca1011 children, which point back
 * through their ca1011reclam column. ormQueryCreate and ormGetValores read and write values in the
 * order of the propriedades array, turning the keys into lazy stubs on the way in and back into
 * ids on the way out. A lazy instance holds only its id until an accessor calls loadLazy, which
 * fetches the row through EntidadeMultitecDAO and copies it in. The child set starts as an
 * EmptySet placeholder, which getCa1011s or addToCa1011s replaces with a DAO-loaded set;
 * ormGetRegistrosCascade passes the set on only after that replacement.
 */
package sam.vo.sac.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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
import sam.vo.sac.Ca01;
import sam.vo.sac.Ca10;
import sam.vo.sac.Ca101;
import sam.vo.sac.Ca1011;

/**
 * Classe Base representando a entidade CA101.
 *
 */
public abstract class Ca101Base extends EntidadeMultitec {

	/**
	 * Positions here drive ormQueryCreate and ormGetValores; entries 2 and 3 (0-based) hold the
	 * keys behind the Ca10 and Ca01 references.
	 */
	PropriedadeVO[] propriedades = { new PropriedadeVO("ca101id",Types.BIGINT),
								new PropriedadeVO("ca101versao",Types.INTEGER),
								new PropriedadeVO("ca101atend",Types.BIGINT),
								new PropriedadeVO("ca101rec",Types.BIGINT)
							};

	private List<Relacionamento> joins;
	protected Long ca101id;
	protected Integer ca101versao;
	protected Ca10 ca10;
	protected Ca01 ca01;
	/**
	 * An EmptySet here is the not-yet-loaded marker checked by getCa1011s, addToCa1011s and
	 * ormGetRegistrosCascade.
	 */
	protected Set<Ca1011> ca1011s;

	public Ca101Base(Long valorId,boolean lazy) {
		super(lazy);
		this.ca101id = valorId;
		this.ca101versao = 1;
		this.ca1011s = new EmptySet<Ca1011>();
	}

	/**
	 * Retorna o valor do Id.
	 * @return {@link Long}
	 */	
	public Long getCa101id() {
		return this.ca101id;
	}

	/**
	 * Define o valor do Id.
	 */	
	@SuppressWarnings("unchecked")
	public void setCa101id(Long ca101id) {
		this.ca101id = ca101id;
	}

	/**
	 * Retorna o valor de Versao").
	 * @return {@link Integer}
	 */	
	public Integer getCa101versao() {
		if(isLazy())
			loadLazy();
		return this.ca101versao;
	}

	/**
	 * Define o valor de Versao").
	 */	
	@SuppressWarnings("unchecked")
	public void setCa101versao(Integer ca101versao) {
		if(isLazy())
			loadLazy();
		if(this.getValorId() != null && !isEquals(this.ca101versao,ca101versao)) {
			// Change numbers are 1-based positions in propriedades (version is 2, ca10 is 3, ca01
			// is 4), reported only for records that already have an id and only when the value
			// differs.
			informeAlteracao(2);
		}

		this.ca101versao = ca101versao;
	}

	/**
	 * Retorna o valor de Atendimento").
	 * @return {@link Ca10}
	 */	
	public Ca10 getCa10() {
		if(isLazy())
			loadLazy();
		return this.ca10;
	}

	/**
	 * Define o valor de Atendimento").
	 */	
	@SuppressWarnings("unchecked")
	public void setCa10(Ca10Base ca10) {
		if(isLazy())
			loadLazy();
		if(this.getValorId() != null && !isEquals(this.ca10,ca10)) {
			informeAlteracao(3);
		}

		// The parameter is typed as the base class and then cast, so any other subclass of
		// Ca10Base raises ClassCastException.
		this.ca10 = (Ca10)ca10;
	}

	/**
	 * Retorna o valor de Receita").
	 * @return {@link Ca01}
	 */	
	public Ca01 getCa01() {
		if(isLazy())
			loadLazy();
		return this.ca01;
	}

	/**
	 * Define o valor de Receita").
	 */	
	@SuppressWarnings("unchecked")
	public void setCa01(Ca01Base ca01) {
		if(isLazy())
			loadLazy();
		if(this.getValorId() != null && !isEquals(this.ca01,ca01)) {
			informeAlteracao(4);
		}

		this.ca01 = (Ca01)ca01;
	}

	/**
	 * Retorna o {@link Set} de Reclamações.
	 * @return {@link Set}
	 */
	public Set<Ca1011> getCa1011s() {
		if(isLazy())
			loadLazy();
		// Only the EmptySet placeholder triggers a query; a set assigned through setCa1011s,
		// including an empty one of another type or null, is returned as it is.
		if (ca1011s instanceof EmptySet) {
			this.ca1011s = new EntidadeMultitecDAO().getSetLazy(this, "ca1011reclam",Ca1011.class);
			
		}
		return ca1011s;
	}
	
	/**
	 * Define o {@link Set} de  Reclamações").
	 */	
	
	@SuppressWarnings("unchecked")
	public void setCa1011s(Set<Ca1011> ca1011s) {
		// Does not load a lazy instance and does not touch the children's back-reference;
		// assigning an EmptySet makes the next getCa1011s query again.
		this.ca1011s = ca1011s;
	}

	/**
	 * Adiciona um objeto ao {@link Set} de  Reclamações").
	 */
	@SuppressWarnings("unchecked")
	public void addToCa1011s(Ca1011 ca1011) {
		// A null child is ignored without loading anything.
		if(ca1011 == null)
			return;
		if (isLazy()) loadLazy();
		// A null set becomes a fresh PersistSet with no query.
		if(this.ca1011s == null) 
			ca1011s = new PersistSet<Ca1011>(Ca1011.class);
		if(this.ca1011s instanceof EmptySet) {
			// While inLoadLazy is set, a fresh PersistSet is used instead of a query; otherwise
			// the existing children are fetched first, so the new child joins the full set.
			if(inLoadLazy)
				ca1011s = new PersistSet<Ca1011>(Ca1011.class);
			else	
				ca1011s = new EntidadeMultitecDAO().getSetLazy(this, "ca1011reclam", Ca1011.class);
		}
		// The back-reference is set before adding, and if the child already has an id, this
		// records alteration 3 on the child.
		ca1011.setCa101(this);
		this.ca1011s.add(ca1011);
	}

	/**
	 * Atualiza os atributos deste objeto de acordo com o registro do ResultSet
	 */	
	@Override
	public void ormQueryCreate(IResultSetControl rs, int inicioIndice) throws Exception {
					// Reads four columns from inicioIndice and leaves the child set as it is.
					this.ca101id = rs.getLong(inicioIndice + 0);
					this.ca101versao = rs.getInteger(inicioIndice + 1);
					// Both keys become lazy stubs that load their rows on first access.
					this.ca10 = new Ca10(rs.getLong(inicioIndice + 2),true);
					this.ca01 = new Ca01(rs.getLong(inicioIndice + 3),true);
			
					PropriedadeCustom[] propriedadesCustom = super.getCustomFields(this.getClass());
					if(propriedadesCustom != null) {
						for (int j = 0; j < propriedadesCustom.length; j++) {
							// Custom field j is read from inicioIndice + 4 + j; with inicioIndice
							// 1 the first one is column 5.
							setCustomFieldValue(propriedadesCustom[j].getNome(), rs.getObject(inicioIndice + 4 + j,MultiSQLType.NO_TYPED), false);
						}
					}

	}

	private void loadLazy() {
		// Somente para uso interno de carregamento de instâncias.
		try {
			// Fetches a full copy with the same id; a missing row and any other failure both
			// surface as MultitecRuntimeException.
			EntidadeMultitec instancia = new EntidadeMultitecDAO().getInstancia(this.getClass(),this.getValorId());
			if(instancia == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: "+this.getValorId()+"");
			}
			this.ormDuplicarLazy(instancia);
			// Cleared only after the copy succeeds, so a failed load stays lazy and is retried on
			// the next access.
			this.isLazy = false;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.",e);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec lazy) {
		Ca101 obj = (Ca101) lazy;
			ca101id = obj.ca101id;
			ca101versao = obj.ca101versao;
			ca10 = obj.ca10;
			ca01 = obj.ca01;
			// The child set is taken from the loaded copy, so it may still be that copy's EmptySet
			// and be fetched on demand later.
			ca1011s = obj.ca1011s;
			PropriedadeCustom[] propriedadesCustom = super.getCustomFields(this.getClass());
			if(propriedadesCustom != null) {
				for (int j = 0; j < propriedadesCustom.length; j++) {
					setCustomFieldValue(propriedadesCustom[j].getNome(), obj.getCustomFieldValue(propriedadesCustom[j].getNome()), false);
				}
			}
	}//fim do ormDuplicarLazy()
	
	/**
	 * @return Object[]
	 */	
	@Override
	public Object[] ormGetValores() {
		// Getters force a lazy load, and each reference is reduced to its id, or null when unset.
		Object[] arr = new Object[ormGetPropriedades().length];
		arr[0] = this.getCa101id();
		arr[1] = this.getCa101versao();
		arr[2] = this.getCa10() == null?null:this.getCa10().getValorId();
		arr[3] = this.getCa01() == null?null:this.getCa01().getValorId();
		PropriedadeCustom[] propriedadesCustom = super.getCustomFields(this.getClass());
		if(propriedadesCustom != null) {
			for (int i = 0; i < propriedadesCustom.length; i++) {
				arr[4 + i] = getCustomFieldValue(propriedadesCustom[i].getNome());
			}
		}
		return arr;
	}
	
	@Override
	public String getCampoId(){
		return "ca101id";
	}

	@Override
	public Long getValorId(){
		return ca101id;
	}

	@Override
	public void ormSetValorId(Long valorId) {
		this.ca101id = valorId;
	}//FIM DO SETVALORID()

	@Override
	public String ormGetCampoVersao() {
		return "ca101versao";
	}

	@Override
	public void ormSetValorVersao(int versao) {
		// Uses the setter, so a lazy instance loads first, and a change on a record with an id is
		// reported as alteration 2.
		this.setCa101versao(versao);
	}
	
	@Override
	public int ormGetValorVersao() {
		// Reads without loading and unboxes, so a null version throws NullPointerException.
		return this.ca101versao;
	}
	
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		if(super.getCustomFields(this.getClass()) != null) {
			return criaPropriedadesAgrupadas(propriedades);
		}else {
			return propriedades;
		}
		
	}

	@Override
	public String ormGetSequenceName() {
		return "ca_sequence";
	}

	@Override
	public int ormGetIndexId(int idx) {
		return 0+idx;
	}

	/**
	 * Retorna os relacionamentos para outros VO's.
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos(){
		if(joins == null){ 
			joins = this.criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * Retorna os registros em cascata que existem neste VO. 
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade(){
	    // Returns an empty list when the children were never fetched or assigned; a fetched set is
	    // included even when it has no elements.
	    List<Collection> lsCascade = new ArrayList<Collection>();
		if(!(this.ca1011s instanceof EmptySet))
		    	lsCascade.add(this.ca1011s);
	    return lsCascade;
	}

	/**
	 * Retorna um relacionamento específico pelo nome
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nameColuna) throws Exception{
		if(joins == null){ 
			joins = this.criaRelacionamentos();
		}
		for (Relacionamento join : joins) {
			// Case-insensitive match, so "CA1011S" finds the child join; an unknown name gives
			// null.
			if(join.getJoinName().equalsIgnoreCase(nameColuna)){
				return join;
			}
		}
		return null;
	}

	/**
	 * Retorna uma lista de todos os relacionamentos em cascata
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade(){
		if(joins == null){ 
			joins = this.criaRelacionamentos();
		}
		List<Relacionamento> lsJoin = new ArrayList <Relacionamento>();
		for (Relacionamento join : joins) {
			if(join.isCascadeJoin()){
				lsJoin.add(join);
			}
		}
		return lsJoin;
	}

	/**
	 * Builds three joins: this row's ca101atend matches ca10id, ca101rec matches ca01id, and child
	 * Ca1011 rows with ca1011reclam equal to ca101id are attached one by one through addToCa1011s.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> lsJoins = new ArrayList<Relacionamento>(3);
			try {
				Relacionamento relacionamento;
	
					relacionamento = new Relacionamento();
					relacionamento =  new Relacionamento();
					relacionamento.setJoinName("ca10");
					relacionamento.setEntidadeDoParametro(new Ca10());
					relacionamento.setColunaObjeto("ca101atend");
					relacionamento.setColunaParametro("ca10id");
					relacionamento.setMetodo(this.getClass().getMethod("setCa10",new Class[] { Ca10Base.class } ));
					lsJoins.add(relacionamento);
					
					relacionamento =  new Relacionamento();
					relacionamento.setJoinName("ca01");
					relacionamento.setEntidadeDoParametro(new Ca01());
					relacionamento.setColunaObjeto("ca101rec");
					relacionamento.setColunaParametro("ca01id");
					relacionamento.setMetodo(this.getClass().getMethod("setCa01",new Class[] { Ca01Base.class } ));
					lsJoins.add(relacionamento);
					
					relacionamento =  new Relacionamento();
					relacionamento.setJoinName("ca1011s");
					// Only this child join is flagged cascade, so ormGetRelacionamentosCascade
					// returns just this one of the three.
					relacionamento.setCascadeJoin(true);
					relacionamento.setEntidadeDoParametro(new Ca1011());
					relacionamento.setColunaObjeto("ca101id");
					relacionamento.setColunaParametro("ca1011reclam");
					// The parameter type comes from the runtime class of new Ca1011(), so
					// addToCa1011s(Ca1011) is found only when the two classes match exactly.
					relacionamento.setMetodo(this.getClass().getMethod("addToCa1011s",new Class[] { relacionamento.getEntidadeDoParametro().getClass() } ));
					lsJoins.add(relacionamento);
					
			} catch (Exception e) {
				throw new RuntimeException("Erro ao carregar lista de relacionamentos",e);
			}
		return Collections.unmodifiableList(lsJoins);
	}

	
	@Override
	public boolean equals(Object objReferencia) {
		if(isLazy())
			loadLazy();
		if (this == objReferencia)
			return true;
		if(null == objReferencia)
			return false;

		if (getClass() != objReferencia.getClass())
			return false;

		// Equality uses only the ids behind ca10 and ca01; own id, version and children are
		// ignored. Cases: both references null means continue, one null means false, both with
		// null ids means continue.
		Ca101 obj = (Ca101) objReferencia;

		// The local side reads fields directly while the other side uses getters, so the other
		// instance is loaded if it is lazy.
		if(this.ca10 == null) {
			if(obj.getCa10() != null)
				return false;
		}else if(obj.getCa10() == null){
			return false;
		}else if (this.ca10.getValorId() == null) {
			if (obj.getCa10().getValorId() != null)
				return false;
		}else if (!this.ca10.getValorId().equals(obj.getCa10().getValorId())) 
			return false;

		if(this.ca01 == null) {
			if(obj.getCa01() != null)
				return false;
		}else if(obj.getCa01() == null){
			return false;
		}else if (this.ca01.getValorId() == null) {
			if (obj.getCa01().getValorId() != null)
				return false;
		}else if (!this.ca01.getValorId().equals(obj.getCa01().getValorId())) 
			return false;


		return true;
	}

	@Override
	public int hashCode() {
		if(isLazy())
			loadLazy();
			// Concatenates the two key ids as text, so ids 12 and 3 give "123", the same as 1 and
			// 23; a missing reference or id adds nothing.
			StringBuffer buffer = new StringBuffer("");
			buffer.append(this.ca10 != null && this.ca10.getValorId() != null?(Object)this.ca10.getValorId():"");
			buffer.append(this.ca01 != null && this.ca01.getValorId() != null?(Object)this.ca01.getValorId():"");
		return buffer.toString().hashCode();
	}
	
	@Override
	public String toString() {
		if (isLazy())
			loadLazy();
		int cont = 0;
		StringBuilder build = new StringBuilder();
		Object[] arr = this.ormGetValores();
		// Loops over only the four fixed properties, leaving custom field values out, for example
		// ca101id=7;ca101versao=1;ca101atend=2;ca101rec=4.
		for (PropriedadeVO prop : this.propriedades) {
			if(cont!=0)
				build.append(";");
			build.append(prop.getNome()).append("=").append(arr[cont]);
			cont++;
		}
		return build.toString();
	}
	
	@Override
	public void validar() throws ValidacaoCadastroException {
	}


}
