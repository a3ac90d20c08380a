package sam.vo.scf.base;

import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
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
import cadastro.Ab20;
import sam.vo.cgs.base.Ab20Base;
import sam.vo.scf.Da30;
import sam.vo.scf.Da303;
import sam.vo.scf.Da3031;

/**
 * <p>FORECASTING DE CONTRATOS
 */
public abstract class Da303Base extends EntidadeMultitec {

	/**
	 * Column order here fixes the positions used by ormQueryCreate (pos + 0..4) and ormGetValores
	 * (indexes 0..4); custom fields follow from index 5.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO("da303id", Types.BIGINT),
		new PropriedadeVO("da303versao", Types.INTEGER),
		new PropriedadeVO("da303contrato", Types.BIGINT),
		new PropriedadeVO("da303cc", Types.BIGINT),
		new PropriedadeVO("da303valor", Types.DOUBLE)
	};

	private List<Relacionamento> joins;

	/**
	 * Id sequencial/Chave Primária
	 */
	protected Long da303id;

	/**
	 * Versao de registro utilizado para o controle de acesso simultaneo e replicação
	 */
	protected Integer da303versao;

	/**
	 * Chave estrangeira do contrato - 1:N
	 */
	protected Da30 da30;

	/**
	 * Chave estrangeira do centro de custo (CC) - 1:N
	 */
	protected Ab20 ab20;

	/**
	 * Valor 
	 */
	protected Decimal da303valor;

	/**
	 * Starts as an EmptySet marker meaning not yet loaded; getDa3031s and addToDa3031s replace it
	 * with the real set on first use.
	 */
	protected Set<sam.vo.scf.Da3031> da3031s;

	/**
	 * Constructor
	 */
	public Da303Base(Long da303id, boolean lazy) {
		super(lazy);		
		this.da303id = da303id;
		da303versao = 1;
		da3031s = new EmptySet<sam.vo.scf.Da3031>();
	}

	public Long getDa303id() {
		return da303id;
	}

	public void setDa303id(Long da303id) {
		this.da303id = da303id;
	}

	public Integer getDa303versao() {
		if(isLazy())
			loadLazy();
		return da303versao;
	}

	public void setDa303versao(Integer da303versao) {
		if(isLazy())
			loadLazy();

		if (this.getValorId() != null && !isEquals(this.da303versao, da303versao))
			informeAlteracao(2);

		this.da303versao = da303versao;
	}

	public Da30 getDa30() {
		if(isLazy())
			loadLazy();
		return da30;
	}

	public void setDa30(Da30Base da30) {
		if(isLazy())
			loadLazy();

		if (this.getValorId() != null && !isEquals(this.da30, da30))
			informeAlteracao(3);

		this.da30 = (Da30)da30;
	}
	
	public Ab20 getAb20() {
		if(isLazy())
			loadLazy();
		return ab20;
	}

	public void setAb20(Ab20Base ab20) {
		if(isLazy())
			loadLazy();

		if (this.getValorId() != null && !isEquals(this.ab20, ab20))
			informeAlteracao(4);

		this.ab20 = (Ab20)ab20;
	}

	public Decimal getDa303valor() {
		if(isLazy())
			loadLazy();
		return da303valor;
	}

	public void setDa303valor(Decimal da303valor) {
		if(isLazy())
			loadLazy();

		if (this.getValorId() != null && !isEquals(this.da303valor, da303valor))
			informeAlteracao(5);

		this.da303valor = da303valor;
	}
	public java.util.Set<sam.vo.scf.Da3031> getDa3031s(){
		if(isLazy())
			loadLazy();
		// The child set is loaded from the database only once, by the Da3031 rows whose
		// da3031cccont equals this id; afterwards the loaded set is returned as is.
		if(da3031s instanceof EmptySet){
			da3031s = new EntidadeMultitecDAO().getSetLazy(this, "da3031cccont", sam.vo.scf.Da3031.class);
		}
		return da3031s;
	}

	public void setDa3031s(java.util.Set<sam.vo.scf.Da3031> lista){
		// Replaces the set directly with no lazy load or change notice; passing an EmptySet makes
		// the next getter query again.
		this.da3031s = lista;
	}

	public void addToDa3031s(sam.vo.scf.Da3031 da3031) {

		// Null children are ignored.
		if(da3031 == null) 
			return;
		if (isLazy()) loadLazy();

		if(da3031s == null)
			da3031s = new PersistSet<sam.vo.scf.Da3031>(Da3031.class);
		

		/* Conjunto ainda não carregado */
		if(da3031s instanceof EmptySet) {
			
			/* Durante um lazy loading usa um conjunto novo em vez de consultar o banco */
			if(inLoadLazy) {
				// While this record is itself being lazily loaded, a new empty set is used instead
				// of another database query.
				da3031s = new PersistSet<sam.vo.scf.Da3031>(Da3031.class);
				
			} else {
				// Outside a lazy load, existing children are fetched first so the new one is added
				// to the full set rather than replacing it.
				da3031s = new EntidadeMultitecDAO().getSetLazy(this, "da3031cccont", sam.vo.scf.Da3031.class);
			}
		}

		// Sets the back reference before adding, so the child's da3031cccont points to this record
		// when it is saved. The set's hash of the child uses this Da303's id.
		da3031.setDa303(this);
		da3031s.add(da3031);
	}



	/**
	* Evento one-time: Leitura do resultado da query, carregando todos os
	* relacionamentos o valor dos campos.
	*/
	public void ormQueryCreate(IResultSetControl ctrl, int pos) throws Exception {
		da303id = ctrl.getLong(pos + 0);
		da303versao = ctrl.getInteger(pos + 1);
		// The contract and cost center are created lazy with only their ids; they load on first
		// access.
		da30 = new Da30(ctrl.getLong(pos + 2), true);
		ab20 = new Ab20(ctrl.getLong(pos + 3), true);
		da303valor = ctrl.getDecimal(pos + 4);
		
		/**
		* Monta valores referentes aos campos personalisados.
		*/
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++)
				setCustomFieldValue(customs[i].getNome(), ctrl.getObject(pos + 5 + i, MultiSQLType.NO_TYPED), false);
		}

	}

    /**
     * Recarrega registro do Banco de Dados
     */
    private void loadLazy() {
        EntidadeMultitecDAO dao = null;
        EntidadeMultitec resultado = null;
        try {
            dao = new EntidadeMultitecDAO();
            resultado = dao.getInstancia(this.getClass(), this.getValorId());
            if (resultado == null)
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
                
            ormDuplicarLazy(resultado);
            // Cleared only after a successful copy; on failure the object stays lazy and a later
            // getter tries again.
            isLazy = false;
        } 
        catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        } 
    }

    public void ormDuplicarLazy(EntidadeMultitec lazy) {
        Da303 obj = (Da303) lazy;

		da303id = obj.da303id;
		da303versao = obj.da303versao;
		da30 = obj.da30;
		ab20 = obj.ab20;
		da303valor = obj.da303valor;
        
    	    // Takes the child set of the loaded copy, which may still be the EmptySet marker and
    	    // so be loaded later by getDa3031s.
    	    this.da3031s = obj.da3031s;
    	    
		/**
		* Monta valores referentes aos campos personalisados.
		*/
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++)
				this.setCustomFieldValue(customs[i].getNome(), obj.getCustomFieldValue(customs[i].getNome()), false);
		}

    }

	public Object[] ormGetValores(){
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores [0] = getDa303id();
		valores [1] = getDa303versao();

		// Relations are written as ids only; a null relation becomes a null column.
		valores [2] = getDa30() == null ? null : getDa30().getValorId();
		valores [3] = getAb20() == null ? null : getAb20().getValorId();
		valores [4] = getDa303valor();
		/**
		* Processa valores dos campos personalisados.
		*/
		PropriedadeCustom[] customs = super.getCustomFields(this.getClass());
		if (customs != null) {
			for (int i = 0; i < customs.length; i++)
				valores[5 + i] = this.getCustomFieldValue(customs[i].getNome());
		}
		return valores;
	}


	public String getCampoId() {
		return "da303id";
	}

	public Long getValorId() {
		return da303id;
	}

	public void ormSetValorId(Long valorId) {
		this.da303id = valorId;
	}

	public String ormGetCampoVersao() {
		return "da303versao";
	}

	public void ormSetValorVersao(int valor) {
		this.setDa303versao(valor);
	}

	public int ormGetValorVersao() {
		// Unboxes da303versao, so a null version throws NullPointerException.
		return da303versao;
	}

	public PropriedadeVO[] ormGetPropriedades() {
		if (super.getCustomFields(this.getClass()) != null)
			return criaPropriedadesAgrupadas(propriedades);
		return propriedades;
	}

	public String ormGetSequenceName() {
        return "da_sequence";
	}

	/**
	 * No extra key columns precede the id, so the offset is 0.
	 */
	public int ormGetIndexId(int pos) {
		/**
		* Este método retorna o indice da coluna referente ao campo da chave primária.
		* Logo devem ser incrementadas a partir da informação de índices multiplos(relacionamentos do tipo 1-N).
		* Nessa caso, em VO que possue multiplos relacionamentos do tipo 1-N, multiplas chaves primárias serão criadas nas tabelas e 
		* qualquer coluna (field) sequunte a ela devem ser arranjado na mesma sequencia.
		* Ex:	CodeBlock para o parametro pos: return 1 + pos  
		* - Elemento ab02 id terá como seu índice 1
		* - Elemento ab02unico iniciará o seu índices a partir do 2 até n, referente a quantidade de 1-N relacionamentos com feição do tipo chave primária.
		* - Para a cláusula WHERE, serão adicionados os índices subsequêntes existentes, sendo que os form AND obedecendo a mesma regra.
		*/
		return 0 + pos;
	}

		/**
	 * Gerar os relacionamento (joins) para a instância da classe
	 * @return List(Relacionamento)
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> aux = new ArrayList<Relacionamento>(3);
		try {
			Relacionamento relacionamento = new Relacionamento();

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("da30");
			relacionamento.setEntidadeDoParametro(new Da30());
			relacionamento.setColunaObjeto("da303contrato");
			relacionamento.setColunaParametro("da30id");
			relacionamento.setMetodo(getClass().getMethod("setDa30", new Class[]{Da30Base.class}));
			aux.add(relacionamento);

			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab20");
			relacionamento.setEntidadeDoParametro(new Ab20());
			relacionamento.setColunaObjeto("da303cc");
			relacionamento.setColunaParametro("ab20id");
			relacionamento.setMetodo(getClass().getMethod("setAb20", new Class[]{Ab20Base.class}));
			aux.add(relacionamento);

	    relacionamento = new Relacionamento();
	    relacionamento.setJoinName("da3031s");
	    // Marked cascade, so ormGetRelacionamentosCascade returns only this join. The children
	    // link through their da3031cccont column to this da303id.
	    relacionamento.setCascadeJoin(true);
	    relacionamento.setEntidadeDoParametro(new Da3031());
	    relacionamento.setColunaObjeto("da303id");
	    relacionamento.setColunaParametro("da3031cccont");
	    // The parameter type comes from the entity instance, which must be exactly Da3031 to match
	    // addToDa3031s; a different runtime class makes getMethod fail.
	    relacionamento.setMetodo(getClass().getMethod("addToDa3031s", new Class[]{relacionamento.getEntidadeDoParametro().getClass()}));
	    aux.add(relacionamento);
	    
			return Collections.unmodifiableList(aux);
		} 
		catch (Exception e) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
		}
	}

	public List<Relacionamento> ormGetAllRelacionamentos() {
		/* 
		* Este método é quase uma redudância da variável (List)joins, existindo 
		* para realizar a facilidade de determinar se já foram criados os joins ou não, podendo
		* assim concentrar a criação dessa lista no método criaRelacionamentos(), bastando somente
		* fazer o controle aqui de chamada do método criar ou não.
		*/
		
		if(this.joins == null)
			joins = criaRelacionamentos();
		return joins;
	}

	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> lista = new ArrayList<Collection>();
		// Only a set that was really loaded or added to is returned for cascade; an unloaded
		// EmptySet yields an empty list, so untouched children are not processed.
		if(!(da3031s instanceof EmptySet))
			lista.add(da3031s);
		return lista;
	}

	/**
	 * Retornar qual o relacionamento referente ao nome da propriedade
	 * @return Relacionamento Referente a propriedade pesquisada.
	 * @return NULL, caso não localizado. 
	 */
	public Relacionamento ormGetRelacionamentoByName(String propriedade) throws Exception{
		//Carrega a lista de joins caso seja nula
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
	
		Iterator<Relacionamento> it = this.joins.iterator();
		while(it.hasNext()){
			Relacionamento aux = it.next();
			//Nome do relacionamento será igual ao nome do atributo/propriedade
			if(aux.getJoinName().equalsIgnoreCase(propriedade)){
				return aux;
			}
		}
		
		return null;
	}


	/**
	 * Retorna os relacionamentos marcados como cascade.
	 * @return Lista dos relacionamentos em cascade.
	 */

	public List<Relacionamento> ormGetRelacionamentosCascade() {
		//Carrega a lista de joins caso seja nula
		if(this.joins == null){
			this.joins = criaRelacionamentos();
		}
		
		List<Relacionamento> aux = new ArrayList<Relacionamento>();
		for(Relacionamento rel : this.joins) {
			if(rel.isCascadeJoin())
				aux.add(rel);
		}
		
		return aux;
	}

	/**
	 * Equality compares only the contract and cost center ids, ignoring own id, version, value and
	 * children.
	 */
	public boolean equals(Object obj) {
		if(isLazy())
			loadLazy();

		if (this == obj)
			return true;
		if (null == obj)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Da303 da303 = (Da303) obj;

		if (this.da30 == null) {
			if (da303.getDa30() != null)
				return false;
		} else if (da303.getDa30() == null) {
				return false;
		} else if (this.da30.getValorId() == null) {
			if (da303.getDa30().getValorId() != null) 
				return false;
		} else if (!this.da30.getValorId().equals(da303.getDa30().getValorId())) {
			return false;
		}
		
		if (this.ab20 == null) {
			if (da303.getAb20() != null)
				return false;
		} else if (da303.getAb20() == null) {
				return false;
		} else if (this.ab20.getValorId() == null) {
			if (da303.getAb20().getValorId() != null) 
				return false;
		} else if (!this.ab20.getValorId().equals(da303.getAb20().getValorId())) {
			return false;
		}
		

		return true;
	}

	public int hashCode() {
		if(isLazy())
			loadLazy();

		// Joins both related ids as text to stay consistent with equals: contract 3 and cost
		// center 45 hash as "345".
		StringBuffer sb = new StringBuffer("");
		sb.append(this.da30 != null && this.da30.getValorId() != null ? da30.getValorId() : ""); 
		sb.append(this.ab20 != null && this.ab20.getValorId() != null ? ab20.getValorId() : ""); 
		return sb.toString().hashCode();
	}
	
	public String toString() {

		if(isLazy())
			loadLazy();

		StringBuilder valorCampo = null;
		Object[] res = this.ormGetValores();

		valorCampo = new StringBuilder();

		int command = 0;
		// Prints only the five fixed properties; children and custom fields are left out.
		for (PropriedadeVO prop : propriedades) {
			if (command != 0) valorCampo.append(";");

				valorCampo.append(prop.getNome()).append("=").append(res[command]);

			command++;
		}
		return valorCampo.toString();
	}

	/**
	 * Faz a validação de regra de negócio do cadastro.
	 */
	@Override
	public void validar() throws ValidacaoCadastroException {
	}

}
