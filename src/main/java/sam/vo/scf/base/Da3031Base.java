package sam.vo.scf.base;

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
import cadastro.Ab40;
import sam.vo.cgs.base.Ab40Base;
import sam.vo.scf.Da303;
import sam.vo.scf.Da3031;

/**
 * <p>Valores por centro de custo / natureza
 */
public abstract class Da3031Base extends EntidadeMultitec {

	/**
	 * Column order here fixes the positional order of ormQueryCreate (pos + 0..4) and
	 * ormGetValores (indexes 0..4); reordering one without the others misaligns every value.
	 * Custom fields follow from index 5.
	 */
	PropriedadeVO[] propriedades = new PropriedadeVO[]{
		new PropriedadeVO("da3031id", Types.BIGINT),
		new PropriedadeVO("da3031versao", Types.INTEGER),
		new PropriedadeVO("da3031cccont", Types.BIGINT),
		new PropriedadeVO("da3031nat", Types.BIGINT),
		new PropriedadeVO("da3031valor", Types.DOUBLE)
	};

	private List<Relacionamento> joins;

	/**
	 * Id sequencial/Chave Primária
	 */
	protected Long da3031id;

	/**
	 * Versao de registro utilizado para o controle de acesso simultaneo e replicação
	 */
	protected Integer da3031versao;

	/**
	 * Chave estrangeira do item de contrato - 1:N
	 */
	protected Da303 da303;

	/**
	 * Chave estrangeira da natureza de gasto - 1:N
	 */
	protected Ab40 ab40;

	/**
	 * Valor 
	 */
	protected Decimal da3031valor;

	/**
	 * Constructor
	 */
	public Da3031Base(Long da3031id, boolean lazy) {
		super(lazy);		
		this.da3031id = da3031id;
		da3031versao = 1;
	}

	public Long getDa3031id() {
		return da3031id;
	}

	public void setDa3031id(Long da3031id) {
		this.da3031id = da3031id;
	}

	public Integer getDa3031versao() {
		if(isLazy())
			loadLazy();
		return da3031versao;
	}

	public void setDa3031versao(Integer da3031versao) {
		if(isLazy())
			loadLazy();

		// A change is reported only once the record has an id and the value really differs; new
		// records without an id never call informeAlteracao. The number 2 is this field's index in
		// propriedades.
		if (this.getValorId() != null && !isEquals(this.da3031versao, da3031versao))
			informeAlteracao(2);

		this.da3031versao = da3031versao;
	}

	public Da303 getDa303() {
		if(isLazy())
			loadLazy();
		return da303;
	}

	public void setDa303(Da303Base da303) {
		if(isLazy())
			loadLazy();

		// Index 3 matches da3031cccont in propriedades, the column that holds the Da303 id.
		if (this.getValorId() != null && !isEquals(this.da303, da303))
			informeAlteracao(3);

		this.da303 = (Da303)da303;
	}
	
	public Ab40 getAb40() {
		if(isLazy())
			loadLazy();
		return ab40;
	}

	public void setAb40(Ab40Base ab40) {
		if(isLazy())
			loadLazy();

		// Index 4 matches da3031nat in propriedades, the column that holds the Ab40 id.
		if (this.getValorId() != null && !isEquals(this.ab40, ab40))
			informeAlteracao(4);

		this.ab40 = (Ab40)ab40;
	}

	public Decimal getDa3031valor() {
		if(isLazy())
			loadLazy();
		return da3031valor;
	}

	public void setDa3031valor(Decimal da3031valor) {
		if(isLazy())
			loadLazy();

		// Index 5 is passed here even though da3031valor sits at array index 4 in propriedades.
		if (this.getValorId() != null && !isEquals(this.da3031valor, da3031valor))
			informeAlteracao(5);

		this.da3031valor = da3031valor;
	}

	/**
	* Evento one-time: Leitura do resultado da query, carregando todos os
	* relacionamentos o valor dos campos.
	*/
	public void ormQueryCreate(IResultSetControl ctrl, int pos) throws Exception {
		// Reads five fixed columns starting at pos, in the order of propriedades. The related
		// Da303 and Ab40 are built lazy with only their id, so they hit the database on first
		// getter call.
		da3031id = ctrl.getLong(pos + 0);
		da3031versao = ctrl.getInteger(pos + 1);
		da303 = new Da303(ctrl.getLong(pos + 2), true);
		ab40 = new Ab40(ctrl.getLong(pos + 3), true);
		da3031valor = ctrl.getDecimal(pos + 4);
		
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
            // Fetches a full copy by id and copies its fields into this instance. If the id is not
            // found, the thrown exception is caught below and rewrapped with the generic message.
            resultado = dao.getInstancia(this.getClass(), this.getValorId());
            if (resultado == null)
                throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
                
            ormDuplicarLazy(resultado);
            // Cleared only after a successful copy, so a failed load leaves the object lazy and
            // the next getter retries.
            isLazy = false;
        } 
        catch (Exception e) {
            throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
        } 
    }

    public void ormDuplicarLazy(EntidadeMultitec lazy) {
        Da3031 obj = (Da3031) lazy;

		da3031id = obj.da3031id;
		da3031versao = obj.da3031versao;
		da303 = obj.da303;
		ab40 = obj.ab40;
		da3031valor = obj.da3031valor;
        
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
		valores [0] = getDa3031id();
		valores [1] = getDa3031versao();

		// Relations are stored by id only; a null relation becomes a null column value.
		valores [2] = getDa303() == null ? null : getDa303().getValorId();
		valores [3] = getAb40() == null ? null : getAb40().getValorId();
		valores [4] = getDa3031valor();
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
		return "da3031id";
	}

	public Long getValorId() {
		return da3031id;
	}

	public void ormSetValorId(Long valorId) {
		this.da3031id = valorId;
	}

	public String ormGetCampoVersao() {
		return "da3031versao";
	}

	public void ormSetValorVersao(int valor) {
		this.setDa3031versao(valor);
	}

	public int ormGetValorVersao() {
		// Unboxes da3031versao, so a null version throws NullPointerException here.
		return da3031versao;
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
	 * No extra primary key columns precede the id, so the offset is 0.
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
		List<Relacionamento> aux = new ArrayList<Relacionamento>(2);
		try {
			Relacionamento relacionamento = new Relacionamento();

			// JOIN ITEM DE CONTRATO (DA303)
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("da303");
			relacionamento.setEntidadeDoParametro(new Da303());
			relacionamento.setColunaObjeto("da3031cccont");
			relacionamento.setColunaParametro("da303id");
			// The setter is looked up by reflection with the exact Da303Base parameter type;
			// renaming setDa303 or changing its signature makes getMethod fail and the wrapping
			// RuntimeException is thrown.
			relacionamento.setMetodo(getClass().getMethod("setDa303", new Class[]{Da303Base.class}));
			aux.add(relacionamento);

			// JOIN NATUREZA (AB40)
			relacionamento = new Relacionamento();
			relacionamento.setJoinName("ab40");
			relacionamento.setEntidadeDoParametro(new Ab40());
			relacionamento.setColunaObjeto("da3031nat");
			relacionamento.setColunaParametro("ab40id");
			relacionamento.setMetodo(getClass().getMethod("setAb40", new Class[]{Ab40Base.class}));
			aux.add(relacionamento);

			// The list is read only so callers cannot alter the cached joins.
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
		return null;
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
	 * Equality uses only the ids of the related Da303 and Ab40, not the own id, version or value.
	 * Two distinct rows with the same pair are equal.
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
		Da3031 da3031 = (Da3031) obj;

		if (this.da303 == null) {
			if (da3031.getDa303() != null)
				return false;
		} else if (da3031.getDa303() == null) {
				return false;
		} else if (this.da303.getValorId() == null) {
			if (da3031.getDa303().getValorId() != null) 
				return false;
		} else if (!this.da303.getValorId().equals(da3031.getDa303().getValorId())) {
			return false;
		}
		
		if (this.ab40 == null) {
			if (da3031.getAb40() != null)
				return false;
		} else if (da3031.getAb40() == null) {
				return false;
		} else if (this.ab40.getValorId() == null) {
			if (da3031.getAb40().getValorId() != null) 
				return false;
		} else if (!this.ab40.getValorId().equals(da3031.getAb40().getValorId())) {
			return false;
		}
		

		return true;
	}

	/**
	 * Concatenates both related ids as text, consistent with equals: da303 id 12 and ab40 id 7
	 * hash as "127". Missing ids add nothing.
	 */
	public int hashCode() {
		if(isLazy())
			loadLazy();

		StringBuffer sb = new StringBuffer("");
		sb.append(this.da303 != null && this.da303.getValorId() != null ? da303.getValorId() : ""); 
		sb.append(this.ab40 != null && this.ab40.getValorId() != null ? ab40.getValorId() : ""); 
		return sb.toString().hashCode();
	}
	
	public String toString() {

		if(isLazy())
			loadLazy();

		StringBuilder valorCampo = null;
		Object[] res = this.ormGetValores();

		valorCampo = new StringBuilder();

		int command = 0;
		// Iterates only the five fixed properties, so custom field values are not printed.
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
