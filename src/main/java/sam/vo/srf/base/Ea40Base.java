package sam.vo.srf.base;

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
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import sam.vo.srf.Ea40;
import sam.vo.srf.Ea401;
import sam.vo.srf.Ea402;

public abstract class Ea40Base extends EntidadeMultitec {

	// Chave primaria
	protected Long ea40id;
	// Campo alteracao
	protected Integer ea40versao;
	// Empresa (coluna ea40empresa)
	protected Aa65 aa65;
	// Campos normais
	protected Integer ea40tipo;
	protected String ea40num;
	protected Integer ea40proc;
	protected String ea40descr;
	protected String ea40resumo;
	protected Integer ea40autor;
	protected Integer ea40ref;
	protected Integer ea40materia;
	protected String ea40vara;
	protected String ea40ufvara;
	protected String ea40codmunic;
	protected java.util.Date ea40redti;
	protected String ea40du;
	protected Integer ea40nv;
	// Relacionamentos (cardinalidade N)
	protected Set<Ea401> ea401s;
	protected Set<Ea402> ea402s;
	// Campos de definicao das propriedades/metodos da classe
	PropriedadeVO[] propriedades = { new PropriedadeVO("ea40id", java.sql.Types.BIGINT), new PropriedadeVO("ea40versao", java.sql.Types.INTEGER), new PropriedadeVO("ea40empresa", java.sql.Types.BIGINT),
			new PropriedadeVO("ea40tipo", java.sql.Types.INTEGER), new PropriedadeVO("ea40num", java.sql.Types.VARCHAR), new PropriedadeVO("ea40proc", java.sql.Types.INTEGER),
			new PropriedadeVO("ea40descr", java.sql.Types.VARCHAR), new PropriedadeVO("ea40resumo", java.sql.Types.VARCHAR), new PropriedadeVO("ea40autor", java.sql.Types.INTEGER),
			new PropriedadeVO("ea40ref", java.sql.Types.INTEGER), new PropriedadeVO("ea40materia", java.sql.Types.INTEGER), new PropriedadeVO("ea40vara", java.sql.Types.VARCHAR),
			new PropriedadeVO("ea40ufvara", java.sql.Types.VARCHAR), new PropriedadeVO("ea40codmunic", java.sql.Types.VARCHAR), new PropriedadeVO("ea40redti", java.sql.Types.DATE),
			new PropriedadeVO("ea40du", java.sql.Types.VARCHAR), new PropriedadeVO("ea40nv", java.sql.Types.INTEGER) };

	private List<Relacionamento> joins;

	/**
	 * INICIALIZA O OBJETO NA ETAPA DE INSTANCIA, INICIANDO AS COLECOES E O ID
	 */
	public Ea40Base(java.lang.Long ea40id, boolean lazy) {
		super(lazy);
		this.ea40id = ea40id;
		// New entities start at version 1. Both collections start as the EmptySet sentinel, so
		// they are loaded only when first accessed.
		ea40versao = 1;
		ea401s = new EmptySet<Ea401>();
		ea402s = new EmptySet<Ea402>();
	}

	// ---- GetterAndSetter ----//
	// Get e set para a chave primaria
	/**
	 * @return java.lang.Long
	 */
	public java.lang.Long getEa40id() {
		return ea40id;
	}

	/**
	 * @param ea40id
	 *            a ser injetado
	 */
	public void setEa40id(java.lang.Long ea40id) {
		this.ea40id = ea40id;
	}

	// Get e set para o campo versão
	/**
	 * @return java.lang.Integer
	 */
	public java.lang.Integer getEa40versao() {
		if (isLazy()) {
			loadLazy();
		}
		return ea40versao;
	}

	/**
	 * @param ea40versao
	 *            a ser injetado
	 */
	public void setEa40versao(java.lang.Integer ea40versao) {

		// The row is loaded before assigning, so a later lazy load cannot overwrite the new value,
		// and the comparison below sees the stored value.
		if (isLazy()) {
			loadLazy();
		}
		// A change is reported only for a row that already has an id and only when the value
		// really differs. A new entity (null id) records nothing.
		if (getValorId() != null && !isEquals(this.ea40versao, ea40versao)) {
			// The number passed to informeAlteracao is the property's 1-based position in
			// propriedades: ea40versao is second, so 2. In the same way, ea40tipo is fourth and
			// reports 4. Keep these numbers in step if the array is reordered.
			informeAlteracao(2);

		}

		this.ea40versao = ea40versao;
	}

	// Get/Set para as colunas da classe

	/**
	 * @return Aa65
	 */
	public Aa65 getAa65() {
		if (isLazy()) {
			loadLazy();
		}
		return aa65;
	}

	/**
	 * @param aa65
	 *            a ser injetado
	 */
	public void setAa65(Aa65Base aa65) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.aa65, aa65)) {
			informeAlteracao(3);
		}
		this.aa65 = (Aa65) aa65;
	}

	/**
	 * @return java.lang.Integer
	 */
	public java.lang.Integer getEa40tipo() {
		if (isLazy()) {
			loadLazy();
		}
		return ea40tipo;
	}

	/**
	 * @param ea40tipo
	 *            a ser injetado
	 */
	public void setEa40tipo(java.lang.Integer ea40tipo) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.ea40tipo, ea40tipo)) {
			informeAlteracao(4);
		}
		this.ea40tipo = ea40tipo;
	}

	/**
	 * @return String
	 */
	public String getEa40num() {
		if (isLazy()) {
			loadLazy();
		}
		return ea40num;
	}

	/**
	 * @param ea40num
	 *            a ser injetado
	 */
	public void setEa40num(String ea40num) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.ea40num, ea40num)) {
			informeAlteracao(5);
		}
		this.ea40num = ea40num;
	}

	/**
	 * @return java.lang.Integer
	 */
	public java.lang.Integer getEa40proc() {
		if (isLazy()) {
			loadLazy();
		}
		return ea40proc;
	}

	/**
	 * @param ea40proc
	 *            a ser injetado
	 */
	public void setEa40proc(java.lang.Integer ea40proc) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.ea40proc, ea40proc)) {
			informeAlteracao(6);
		}
		this.ea40proc = ea40proc;
	}

	/**
	 * @return String
	 */
	public String getEa40descr() {
		if (isLazy()) {
			loadLazy();
		}
		return ea40descr;
	}

	/**
	 * @param ea40descr
	 *            a ser injetado
	 */
	public void setEa40descr(String ea40descr) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.ea40descr, ea40descr)) {
			informeAlteracao(7);
		}
		this.ea40descr = ea40descr;
	}

	/**
	 * @return String
	 */
	public String getEa40resumo() {
		if (isLazy()) {
			loadLazy();
		}
		return ea40resumo;
	}

	/**
	 * @param ea40resumo
	 *            a ser injetado
	 */
	public void setEa40resumo(String ea40resumo) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.ea40resumo, ea40resumo)) {
			informeAlteracao(8);
		}
		this.ea40resumo = ea40resumo;
	}

	/**
	 * @return java.lang.Integer
	 */
	public java.lang.Integer getEa40autor() {
		if (isLazy()) {
			loadLazy();
		}
		return ea40autor;
	}

	/**
	 * @param ea40autor
	 *            a ser injetado
	 */
	public void setEa40autor(java.lang.Integer ea40autor) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.ea40autor, ea40autor)) {
			informeAlteracao(9);
		}
		this.ea40autor = ea40autor;
	}

	/**
	 * @return java.lang.Integer
	 */
	public java.lang.Integer getEa40ref() {
		if (isLazy()) {
			loadLazy();
		}
		return ea40ref;
	}

	/**
	 * @param ea40ref
	 *            a ser injetado
	 */
	public void setEa40ref(java.lang.Integer ea40ref) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.ea40ref, ea40ref)) {
			informeAlteracao(10);
		}
		this.ea40ref = ea40ref;
	}

	/**
	 * @return java.lang.Integer
	 */
	public java.lang.Integer getEa40materia() {
		if (isLazy()) {
			loadLazy();
		}
		return ea40materia;
	}

	/**
	 * @param ea40materia
	 *            a ser injetado
	 */
	public void setEa40materia(java.lang.Integer ea40materia) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.ea40materia, ea40materia)) {
			informeAlteracao(11);
		}
		this.ea40materia = ea40materia;
	}

	/**
	 * @return String
	 */
	public String getEa40vara() {
		if (isLazy()) {
			loadLazy();
		}
		return ea40vara;
	}

	/**
	 * @param ea40vara
	 *            a ser injetado
	 */
	public void setEa40vara(String ea40vara) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.ea40vara, ea40vara)) {
			informeAlteracao(12);
		}
		this.ea40vara = ea40vara;
	}

	/**
	 * @return String
	 */
	public String getEa40ufvara() {
		if (isLazy()) {
			loadLazy();
		}
		return ea40ufvara;
	}

	/**
	 * @param ea40ufvara
	 *            a ser injetado
	 */
	public void setEa40ufvara(String ea40ufvara) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.ea40ufvara, ea40ufvara)) {
			informeAlteracao(13);
		}
		this.ea40ufvara = ea40ufvara;
	}

	/**
	 * @return String
	 */
	public String getEa40codmunic() {
		if (isLazy()) {
			loadLazy();
		}
		return ea40codmunic;
	}

	/**
	 * @param ea40codmunic
	 *            a ser injetado
	 */
	public void setEa40codmunic(String ea40codmunic) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.ea40codmunic, ea40codmunic)) {
			informeAlteracao(14);
		}
		this.ea40codmunic = ea40codmunic;
	}

	/**
	 * @return java.util.Date
	 */
	public java.util.Date getEa40redti() {
		if (isLazy()) {
			loadLazy();
		}
		return ea40redti;
	}

	/**
	 * @param ea40redti
	 *            a ser injetado
	 */
	public void setEa40redti(java.util.Date ea40redti) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.ea40redti, ea40redti)) {
			informeAlteracao(15);
		}
		this.ea40redti = ea40redti;
	}

	/**
	 * @return String
	 */
	public String getEa40du() {
		if (isLazy()) {
			loadLazy();
		}
		return ea40du;
	}

	/**
	 * @param ea40du
	 *            a ser injetado
	 */
	public void setEa40du(String ea40du) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.ea40du, ea40du)) {
			informeAlteracao(16);
		}
		this.ea40du = ea40du;
	}

	/**
	 * @return java.lang.Integer
	 */
	public java.lang.Integer getEa40nv() {
		if (isLazy()) {
			loadLazy();
		}
		return ea40nv;
	}

	/**
	 * @param ea40nv
	 *            a ser injetado
	 */
	public void setEa40nv(java.lang.Integer ea40nv) {
		if (isLazy()) {
			loadLazy();
		}

		if (getValorId() != null && !isEquals(this.ea40nv, ea40nv)) {
			informeAlteracao(17);
		}
		this.ea40nv = ea40nv;
	}

	// campo relacionamentos

	/**
	 * @return Set<Ea401>
	 */
	public Set<Ea401> getEa401s() {
		if (isLazy()) {
			loadLazy();
		}

		// EmptySet marks a collection that has not been read yet. The first access replaces it
		// with the set the DAO loads by the child column ea401proc.
		if (ea401s instanceof EmptySet) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			ea401s = dao.getSetLazy(this, "ea401proc", Ea401.class);
		}
		return ea401s;
	}

	/**
	 * @param ea401s
	 *            a ser injetado
	 */
	public void setEa401s(Set<Ea401> ea401s) {
		this.ea401s = ea401s;
	}

	/**
	 * adiciona um registro a colecao, vinculando-o a esta entidade
	 */
	public void addToEa401s(Ea401 e) {
		if (e == null) {
			return;
		}
		if (isLazy()) loadLazy();
		if (ea401s == null) {
			ea401s = new PersistSet<Ea401>(Ea401.class);
		}
		// While this entity is being filled by a lazy load, a fresh PersistSet is used instead of
		// querying the DAO again. Otherwise the existing children are loaded first, so the new
		// child joins them.
		if (ea401s instanceof EmptySet) {
			if (inLoadLazy) {
				ea401s = new PersistSet<Ea401>(Ea401.class);
			} else {
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				ea401s = dao.getSetLazy(this, "ea401proc", Ea401.class);
			}
		}
		// The child is linked back to this entity before it is added, so its foreign key points
		// here when it is saved.
		e.setEa40(this);
		ea401s.add(e);
	}

	/**
	 * @return Set<Ea402>
	 */
	public Set<Ea402> getEa402s() {
		if (isLazy()) {
			loadLazy();
		}

		if (ea402s instanceof EmptySet) {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			ea402s = dao.getSetLazy(this, "ea402proc", Ea402.class);
		}
		return ea402s;
	}

	/**
	 * @param ea402s
	 *            a ser injetado
	 */
	public void setEa402s(Set<Ea402> ea402s) {
		this.ea402s = ea402s;
	}

	/**
	 * adiciona um registro a colecao, vinculando-o a esta entidade
	 */
	public void addToEa402s(Ea402 e) {
		if (e == null) {
			return;
		}
		if (isLazy()) loadLazy();
		if (ea402s == null) {
			ea402s = new PersistSet<Ea402>(Ea402.class);
		}
		// Same sentinel handling as addToEa401s, using the child column ea402proc.
		if (ea402s instanceof EmptySet) {
			if (inLoadLazy) {
				ea402s = new PersistSet<Ea402>(Ea402.class);
			} else {
				EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
				ea402s = dao.getSetLazy(this, "ea402proc", Ea402.class);
			}
		}
		e.setEa40(this);
		ea402s.add(e);
	}

	@Override
	public void ormQueryCreate(IResultSetControl rs, int indice) throws Exception {
		ea40id = rs.getLong(indice++);
		ea40versao = rs.getInteger(indice++);

		// Only the company key is read; the Aa65 is built lazy and loads its own row the first
		// time one of its lazy-checked accessors is called.
		this.aa65 = new Aa65(rs.getLong(indice++), true);

		ea40tipo = rs.getInteger(indice++);
		ea40num = rs.getString(indice++);
		ea40proc = rs.getInteger(indice++);
		ea40descr = rs.getString(indice++);
		ea40resumo = rs.getString(indice++);
		ea40autor = rs.getInteger(indice++);
		ea40ref = rs.getInteger(indice++);
		ea40materia = rs.getInteger(indice++);
		ea40vara = rs.getString(indice++);
		ea40ufvara = rs.getString(indice++);
		ea40codmunic = rs.getString(indice++);
		ea40redti = rs.getDate(indice++);
		ea40du = rs.getString(indice++);
		ea40nv = rs.getInteger(indice++);

		PropriedadeCustom[] customizable = super.getCustomFields(this.getClass());

		if (customizable != null) {
			for (int i = 0; i < customizable.length; i++) {
				Object valor = rs.getObject(indice + i, MultiSQLType.NO_TYPED);
				setCustomFieldValue(customizable[i].getNome(), valor, false);
			}
		}

	}

	/**
	 * Replaces this lazy shell with the stored row found by its id. A missing row raises a
	 * not-found error, which ends up as the cause of the general load error. isLazy is cleared
	 * only after every field has been copied.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec copia = dao.getInstancia(this.getClass(), getValorId());
			if (copia == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + getValorId() + "");
			}
			ormDuplicarLazy(copia);
			isLazy = false;
		} catch (Exception exc) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", exc);
		}
	}

	@Override
	public void ormDuplicarLazy(EntidadeMultitec ea40) {
		// DUPLICAR PROPRIEDADES
		Ea40 copia = (Ea40) ea40;
		ea40id = copia.ea40id;
		ea40versao = copia.ea40versao;
		aa65 = copia.aa65;

		ea40tipo = copia.ea40tipo;
		ea40num = copia.ea40num;
		ea40proc = copia.ea40proc;
		ea40descr = copia.ea40descr;
		ea40resumo = copia.ea40resumo;
		ea40autor = copia.ea40autor;
		ea40ref = copia.ea40ref;
		ea40materia = copia.ea40materia;
		ea40vara = copia.ea40vara;
		ea40ufvara = copia.ea40ufvara;
		ea40codmunic = copia.ea40codmunic;
		ea40redti = copia.ea40redti;
		ea40du = copia.ea40du;
		ea40nv = copia.ea40nv;

		// The collection references are shared with the loaded copy, not duplicated.
		ea401s = copia.ea401s;
		ea402s = copia.ea402s;

		PropriedadeCustom[] customizable = super.getCustomFields(this.getClass());

		if (customizable != null) {
			for (int i = 0; i < customizable.length; i++) {
				setCustomFieldValue(customizable[i].getNome(), copia.getCustomFieldValue(customizable[i].getNome()), false);
			}
		}

	}

	/**
	 * OBTEM OS VALORES DA ENTIDADE PREENCHENDO UM ARRAY
	 * @return Object[] array de valores a ser injetado no banco de dados
	 */
	@Override
	public Object[] ormGetValores() {
		// The array length comes from ormGetPropriedades, so it includes custom fields when any
		// exist. The fixed values fill slots 0 to 16 and custom values follow from slot 17, in the
		// same order ormQueryCreate reads them.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		int i = 0;

		valores[i++] = getEa40id();
		valores[i++] = getEa40versao();
		// Only the foreign key value is stored, never the Aa65 object; a missing company is
		// written as null.
		valores[i++] = this.getAa65() == null ? null : this.getAa65().getValorId();
		valores[i++] = getEa40tipo();
		valores[i++] = getEa40num();
		valores[i++] = getEa40proc();
		valores[i++] = getEa40descr();
		valores[i++] = getEa40resumo();
		valores[i++] = getEa40autor();
		valores[i++] = getEa40ref();
		valores[i++] = getEa40materia();
		valores[i++] = getEa40vara();
		valores[i++] = getEa40ufvara();
		valores[i++] = getEa40codmunic();
		// Converted to java.sql.Date to match the DATE type declared for ea40redti.
		valores[i++] = getEa40redti() == null ? null : new java.sql.Date(getEa40redti().getTime());
		valores[i++] = getEa40du();
		valores[i++] = getEa40nv();

		PropriedadeCustom[] customizable = super.getCustomFields(this.getClass());

		if (customizable != null) {
			for (int j = 0; j < customizable.length; j++) {
				valores[i + j] = getCustomFieldValue(customizable[j].getNome());
			}
		}

		return valores;
	}

	/**
	 * OBTEM O NOME DO CAMPO DA PRIMARY KEY
	 * @return String que a entidade possui como PK
	 */
	@Override
	public String getCampoId() {
		return "ea40id";
	}

	/**
	 * OBTEM O VALOR DA PRIMARY KEY
	 * @return Long valor que a entidade possui como PK
	 */
	@Override
	public Long getValorId() {
		return ea40id;
	}

	/**
	 * SETA O VALOR DA PRIMARY KEY
	 */
	@Override
	public void ormSetValorId(java.lang.Long id) {
		this.ea40id = id;
	}

	/**
	 * OBTEM O CAMPO VERSAO, USADO PARA CONTROLE DE LOCK OTIMISTA
	 * @return String nome do campo de versao
	 */
	@Override
	public String ormGetCampoVersao() {
		return "ea40versao";
	}

	/**
	 * SETA O VALOR DA VERSAO NO PRÓPRIO OBJETO
	 */
	@Override
	public void ormSetValorVersao(int versao) {
		// This goes through the setter, so a version change on a stored row is reported like any
		// other field change.
		this.setEa40versao(versao);
	}

	/**
	 * OBTEM O VALOR DE VERSAO DO PRÓPRIO OBJETO
	 * @return valor da versao atual do objeto
	 */
	@Override
	public int ormGetValorVersao() {
		// This unboxes the field; the constructor starts it at 1, so a new entity has a value.
		return ea40versao;
	}

	/**
	 * OBTEM AS PROPRIEDADES DA ENTIDADE
	 * @return PropriedadeVO vetor com as propriedades da entidade Ea40 Base
	 */
	@Override
	public PropriedadeVO[] ormGetPropriedades() {
		// When custom fields exist, a combined array of fixed and custom properties is returned;
		// otherwise the fixed array itself is returned.
		if (super.getCustomFields(this.getClass()) != null) {
			return this.criaPropriedadesAgrupadas(this.propriedades);
		}
		return this.propriedades;
	}

	/**
	 * OBTEM O NOME DA SEQUENCE A SER USADA PELA CHAVE PRIMARIA DO TIPO DA ENTIDADE
	 * @return String Nome da sequence no banco de dados
	 */
	@Override
	public String ormGetSequenceName() {
		return "ea_sequence";
	}

	/**
	 * OBTEM O INDICE INICIAL DOS CAMPOS A SEREM LIDOS
	 * @return int Indice inicial das propriedades que serão lidas do banco de dados
	 */
	@Override
	public int ormGetIndexId(int indice) {
		// Fields are read starting at the given index with no offset.
		return 0 + indice;
	}

	// campos relacionamentos
	/**
	 * CRIA OS RELACIONAMENTOS DA ENTIDADE
	 * @return List<Relacionamento> com os relacionamentos da entidade
	 * @throws RuntimeException propaga a excessão
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> j = new ArrayList<Relacionamento>(3);
		try {
			Relacionamento primeiro;
			primeiro = new Relacionamento();
			primeiro = new Relacionamento();
			primeiro.setJoinName("aa65");
			primeiro.setEntidadeDoParametro(new Aa65());
			primeiro.setColunaObjeto("ea40empresa");
			primeiro.setColunaParametro("aa65id");
			// The method is looked up by its exact signature: setAa65 takes Aa65Base, so that
			// class must be used here, not Aa65.
			primeiro.setMetodo(this.getClass().getMethod("setAa65", new Class[] { Aa65Base.class }));
			j.add(primeiro);

			primeiro = new Relacionamento();
			primeiro.setJoinName("ea401s");
			primeiro.setCascadeJoin(true);
			primeiro.setEntidadeDoParametro(new sam.vo.srf.Ea401());
			// Children in ea401s point at this entity through their ea401proc column holding
			// ea40id. Cascade means they are saved together with this entity.
			primeiro.setColunaObjeto("ea40id");
			primeiro.setColunaParametro("ea401proc");
			// addToEa401s is looked up with the child's runtime class, which is Ea401.
			primeiro.setMetodo(this.getClass().getMethod("addToEa401s", new Class[] { primeiro.getEntidadeDoParametro().getClass() }));
			j.add(primeiro);

			primeiro = new Relacionamento();
			primeiro.setJoinName("ea402s");
			primeiro.setCascadeJoin(true);
			primeiro.setEntidadeDoParametro(new sam.vo.srf.Ea402());
			primeiro.setColunaObjeto("ea40id");
			primeiro.setColunaParametro("ea402proc");
			primeiro.setMetodo(this.getClass().getMethod("addToEa402s", new Class[] { primeiro.getEntidadeDoParametro().getClass() }));
			j.add(primeiro);

		} catch (Exception exc) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", exc);
		}
		// The list is read-only, since it is cached in joins and handed out to callers.
		return Collections.unmodifiableList(j);
	}

	/**
	 * OBTEM OS RELACIONAMENTOS DA ENTIDADE, CRIANDO-OS NA PRIMEIRA CHAMADA
	 * @return List<Relacionamento> com os relacionamentos da entidade
	 * @throws RuntimeException propaga a excessão
	 */
	@Override
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// Relationships are built once per instance and then reused.
		if (joins == null) {
			joins = criaRelacionamentos();
		}
		return joins;
	}

	/**
	 * OBTEM AS COLECOES JA CARREGADAS, PARA GRAVACAO EM CASCADE
	 * @return List<Collection> coleções a serem salvas ou atualizadas
	 */
	@Override
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> list = new ArrayList<Collection>();
		// Collections still holding the EmptySet sentinel were never loaded or changed, so they
		// are left out of cascade saving.
		if (!(ea401s instanceof EmptySet)) {
			list.add(ea401s);
		}
		if (!(ea402s instanceof EmptySet)) {
			list.add(ea402s);
		}

		return list;
	}

	/**
	 * OBTEM UM OBJETO RELACIONAMENTO SE EXISTIR
	 * @return Relacionamento relacionamento da entidade informada, ou nulo caso nao seja encontrado
	 * @param nomeRelacionamento
	 *            nome do relacionamento a ser localizado
	 * @throws Exception
	 *             exception
	 */
	@Override
	public Relacionamento ormGetRelacionamentoByName(String nomeRelacionamento) throws Exception {
		if (joins == null) {
			joins = criaRelacionamentos();
		}

		// Matching ignores case; null is returned when no relationship has the given name.
		for (Relacionamento r : this.joins) {
			if (r.getJoinName().equalsIgnoreCase(nomeRelacionamento)) {
				return r;
			}
		}
		return null;
	}

	/**
	 * LISTA OS RELACIONAMENTOS QUE POSSUEM FLAG INDICANDO COMO EM CASCADE
	 * @return List<Relacionamento> lista de relacionamentos configurados em cascade
	 */
	@Override
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if (joins == null) {
			joins = criaRelacionamentos();
		}

		List<Relacionamento> list = new ArrayList<Relacionamento>();
		for (Relacionamento r : this.joins) {
			if (r.isCascadeJoin()) {
				list.add(r);
			}
		}
		return list;
	}

	// Equals e Hashcode
	@Override
	public boolean equals(Object object) {
		if (isLazy()) {
			loadLazy();
		}
		if (this == object) {
			return true;
		}
		if (null == object) {
			return false;
		}
		if (getClass() != object.getClass()) {
			return false;
		}

		final Ea40 other = (Ea40) object;
		if (aa65 == null) {
			if (other.getAa65() != null) {
				return false;
			}
		}

		else {
			if (other.getAa65() == null) {
				return false;
			}
			// Companies are compared by key only, so two Aa65 instances for the same row are
			// treated as equal.
			if (aa65.getValorId() == null) {
				if (other.getAa65().getValorId() != null) {
					return false;
				}
			} else if (!aa65.getValorId().equals(other.getAa65().getValorId())) {
				return false;
			}
		}

		if (ea40num == null) {
			if (other.getEa40num() != null) {
				return false;
			}
		}

		else if (!ea40num.equals(other.getEa40num())) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		if (isLazy()) {
			loadLazy();
		}
		final StringBuffer sbHash = new StringBuffer("");

		// Uses the same two values as equals. For example, company 5 and number "12" hash the
		// string "512".
		sbHash.append(aa65 == null || aa65.getValorId() == null ? "" : aa65.getValorId());

		sbHash.append(ea40num == null ? "" : ea40num);

		return sbHash.toString().hashCode();
	}

	@Override
	public String toString() {
		if (isLazy()) {
			loadLazy();
		}
		int i = 0;
		StringBuilder builder = new StringBuilder();
		Object[] valores = ormGetValores();
		// Only the fixed properties are printed; custom fields are not included.
		for (PropriedadeVO prop : propriedades) {

			if (i != 0) {
				builder.append(";");
			}
			builder.append(prop.getNome()).append("=").append(valores[i++]);
		}
		return builder.toString();
	}

	@Override
	public void validar() throws ValidacaoCadastroException {
	}
}
