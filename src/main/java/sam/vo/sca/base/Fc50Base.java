/*
 * Maps one database row of 32 columns, plus any custom fields, onto a lazily loadable entity, and
 * carries its child set of Fc501 records. A lazy instance holds only its id until a getter,
 * setter, equals, hashCode or toString calls loadLazy, which fetches the full row through
 * EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Reads go through ormQueryCreate and
 * writes through ormGetValores, and both follow the column order of the propriedades array.
 * Setters on a record that already has an id report the changed column to informeAlteracao. The
 * relationship list built by criaRelacionamentos tells the persistence layer how six foreign keys
 * and the cascading child set are joined and set back into this object.
 */
package sam.vo.sca.base;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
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
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa66;
import sam.vo.cas.base.Aa601Base;
import sam.vo.cas.base.Aa62Base;
import sam.vo.cas.base.Aa65Base;
import sam.vo.cas.base.Aa66Base;
import cadastro.Ab83;
import sam.vo.cgs.base.Ab83Base;
import sam.vo.sca.Fc50;
import sam.vo.sca.Fc501;
import sam.vo.sca.Fc51;

public abstract class Fc50Base extends EntidadeMultitec {
	/**
	 * Column order is a contract: position k here must match resultset index j+k in ormQueryCreate
	 * and valores[k] in ormGetValores. For example, fc50cep is entry 11, is read from j+11 and is
	 * written from valores[11]. Custom fields, when present, come after the 32 fixed entries at
	 * position 32 and up.
	 */
	PropriedadeVO propriedades[] = new PropriedadeVO[] { new PropriedadeVO("fc50id", java.sql.Types.BIGINT),
		new PropriedadeVO("fc50versao", java.sql.Types.INTEGER),
		new PropriedadeVO("fc50empresa", java.sql.Types.BIGINT),
		new PropriedadeVO("fc50codigo", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50nome", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50endereco", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50complem", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50numero", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50bairro", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50municipio", java.sql.Types.BIGINT),
		new PropriedadeVO("fc50pais", java.sql.Types.BIGINT),
		new PropriedadeVO("fc50cep", java.sql.Types.BIGINT),
		new PropriedadeVO("fc50ddd1", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50fone1", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50ddd2", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50fone2", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50email", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50nasc", java.sql.Types.DATE),
		new PropriedadeVO("fc50nat", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50sexo", java.sql.Types.INTEGER),
		new PropriedadeVO("fc50cpf", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50rg", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50emprep", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50ativ", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50cargo", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50tipo", java.sql.Types.BIGINT),
		new PropriedadeVO("fc50motivo", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50obs", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50foto", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50trab", java.sql.Types.BIGINT),
		new PropriedadeVO("fc50du", java.sql.Types.VARCHAR),
		new PropriedadeVO("fc50nv", java.sql.Types.INTEGER)
		};
	/**
	 * Relationship descriptors, built on first use by ormGetAllRelacionamentos,
	 * ormGetRelacionamentoByName or ormGetRelacionamentosCascade, then reused for the life of this
	 * instance.
	 */
	private List<Relacionamento> joins;
	protected Long fc50id;
	protected Integer fc50versao;
	/**
	 * Stored under column fc50empresa, and equals and hashCode both use its id.
	 */
	protected Aa65 aa65;
	protected String fc50codigo;
	protected String fc50nome;
	protected String fc50endereco;
	protected String fc50complem;
	protected String fc50numero;
	protected String fc50bairro;
	protected Aa601 aa601;
	protected Aa66 aa66;
	protected Aa62 aa62;
	protected String fc50ddd1;
	protected String fc50fone1;
	protected String fc50ddd2;
	protected String fc50fone2;
	protected String fc50email;
	protected Date fc50nasc;
	protected String fc50nat;
	protected Integer fc50sexo;
	protected String fc50cpf;
	protected String fc50rg;
	protected String fc50emprep;
	protected String fc50ativ;
	protected String fc50cargo;
	protected Fc51 fc51;
	protected String fc50motivo;
	protected String fc50obs;
	protected String fc50foto;
	protected Ab83 ab83;
	protected String fc50du;
	protected Integer fc50nv;
	/**
	 * Starts as an EmptySet sentinel, meaning not yet fetched; getFc501s and addToFc501s replace
	 * it with a real set on first use.
	 */
	protected Set<Fc501> fc501s;
	/**
	 * With lazy true, only the id is known until loadLazy runs. The version starts at 1 and the
	 * child set at the EmptySet sentinel, so a row that has never been fetched is never treated as
	 * having an empty child list.
	 */
	public Fc50Base(Long fc50id, boolean lazy) {
		super(lazy);
		this.fc50id = fc50id;
		this.fc50versao = 1;this.fc501s = new EmptySet<Fc501>();
	}
	/**
	 * Unlike the other getters, this one never triggers loadLazy, because loadLazy itself needs
	 * the id to find the row.
	 */
	public Long getFc50id() {
		return this.fc50id;
	}
	public void setFc50id(Long fc50id) {
		this.fc50id = fc50id;
	}
	/**
	 * Every getter below loads the full row first when the instance is still lazy, so it never
	 * returns a field that was left unset while only the id was known.
	 */
	public Integer getFc50versao() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50versao;
	}
	/**
	 * Loading before the assignment matters: if a lazy load ran later, ormDuplicarLazy would
	 * overwrite the new value with the stored one. A change is reported only when the record
	 * already has an id and the value differs according to isEquals. The number passed is the
	 * 1-based position in propriedades, so fc50versao at index 1 reports 2.
	 */
	public void setFc50versao(Integer fc50versao) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50versao,fc50versao)) {
			this.informeAlteracao(2);
		}
		this.fc50versao = fc50versao;
	}
	public Aa65 getAa65() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.aa65;
	}
	/**
	 * Takes the base type and casts it to Aa65, so passing any other Aa65Base subclass fails with
	 * ClassCastException. The referenced object is stored under column fc50empresa, and the setter
	 * reports position 3.
	 */
	public void setAa65(Aa65Base aa65) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.aa65,aa65)) {
			this.informeAlteracao(3);
		}
		this.aa65 = (Aa65)aa65;
	}
	public String getFc50codigo() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50codigo;
	}
	public void setFc50codigo(String fc50codigo) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50codigo,fc50codigo)) {
			this.informeAlteracao(4);
		}
		this.fc50codigo = fc50codigo;
	}
	public String getFc50nome() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50nome;
	}
	public void setFc50nome(String fc50nome) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50nome,fc50nome)) {
			this.informeAlteracao(5);
		}
		this.fc50nome = fc50nome;
	}
	public String getFc50endereco() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50endereco;
	}
	public void setFc50endereco(String fc50endereco) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50endereco,fc50endereco)) {
			this.informeAlteracao(6);
		}
		this.fc50endereco = fc50endereco;
	}
	public String getFc50complem() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50complem;
	}
	public void setFc50complem(String fc50complem) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50complem,fc50complem)) {
			this.informeAlteracao(7);
		}
		this.fc50complem = fc50complem;
	}
	public String getFc50numero() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50numero;
	}
	public void setFc50numero(String fc50numero) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50numero,fc50numero)) {
			this.informeAlteracao(8);
		}
		this.fc50numero = fc50numero;
	}
	public String getFc50bairro() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50bairro;
	}
	public void setFc50bairro(String fc50bairro) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50bairro,fc50bairro)) {
			this.informeAlteracao(9);
		}
		this.fc50bairro = fc50bairro;
	}
	public Aa601 getAa601() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.aa601;
	}
	/**
	 * Stored under column fc50municipio, and the setter reports position 10.
	 */
	public void setAa601(Aa601Base aa601) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.aa601,aa601)) {
			this.informeAlteracao(10);
		}
		this.aa601 = (Aa601)aa601;
	}
	public Aa66 getAa66() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.aa66;
	}
	/**
	 * Stored under column fc50pais, and the setter reports position 11.
	 */
	public void setAa66(Aa66Base aa66) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.aa66,aa66)) {
			this.informeAlteracao(11);
		}
		this.aa66 = (Aa66)aa66;
	}
	public Aa62 getAa62() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.aa62;
	}
	/**
	 * Stored under column fc50cep, and the setter reports position 12.
	 */
	public void setAa62(Aa62Base aa62) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.aa62,aa62)) {
			this.informeAlteracao(12);
		}
		this.aa62 = (Aa62)aa62;
	}
	public String getFc50ddd1() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50ddd1;
	}
	public void setFc50ddd1(String fc50ddd1) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50ddd1,fc50ddd1)) {
			this.informeAlteracao(13);
		}
		this.fc50ddd1 = fc50ddd1;
	}
	public String getFc50fone1() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50fone1;
	}
	public void setFc50fone1(String fc50fone1) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50fone1,fc50fone1)) {
			this.informeAlteracao(14);
		}
		this.fc50fone1 = fc50fone1;
	}
	public String getFc50ddd2() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50ddd2;
	}
	public void setFc50ddd2(String fc50ddd2) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50ddd2,fc50ddd2)) {
			this.informeAlteracao(15);
		}
		this.fc50ddd2 = fc50ddd2;
	}
	public String getFc50fone2() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50fone2;
	}
	public void setFc50fone2(String fc50fone2) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50fone2,fc50fone2)) {
			this.informeAlteracao(16);
		}
		this.fc50fone2 = fc50fone2;
	}
	public String getFc50email() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50email;
	}
	public void setFc50email(String fc50email) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50email,fc50email)) {
			this.informeAlteracao(17);
		}
		this.fc50email = fc50email;
	}
	public Date getFc50nasc() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50nasc;
	}
	public void setFc50nasc(Date fc50nasc) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50nasc,fc50nasc)) {
			this.informeAlteracao(18);
		}
		this.fc50nasc = fc50nasc;
	}
	public String getFc50nat() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50nat;
	}
	public void setFc50nat(String fc50nat) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50nat,fc50nat)) {
			this.informeAlteracao(19);
		}
		this.fc50nat = fc50nat;
	}
	public Integer getFc50sexo() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50sexo;
	}
	public void setFc50sexo(Integer fc50sexo) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50sexo,fc50sexo)) {
			this.informeAlteracao(20);
		}
		this.fc50sexo = fc50sexo;
	}
	public String getFc50cpf() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50cpf;
	}
	public void setFc50cpf(String fc50cpf) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50cpf,fc50cpf)) {
			this.informeAlteracao(21);
		}
		this.fc50cpf = fc50cpf;
	}
	public String getFc50rg() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50rg;
	}
	public void setFc50rg(String fc50rg) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50rg,fc50rg)) {
			this.informeAlteracao(22);
		}
		this.fc50rg = fc50rg;
	}
	public String getFc50emprep() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50emprep;
	}
	public void setFc50emprep(String fc50emprep) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50emprep,fc50emprep)) {
			this.informeAlteracao(23);
		}
		this.fc50emprep = fc50emprep;
	}
	public String getFc50ativ() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50ativ;
	}
	public void setFc50ativ(String fc50ativ) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50ativ,fc50ativ)) {
			this.informeAlteracao(24);
		}
		this.fc50ativ = fc50ativ;
	}
	public String getFc50cargo() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50cargo;
	}
	public void setFc50cargo(String fc50cargo) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50cargo,fc50cargo)) {
			this.informeAlteracao(25);
		}
		this.fc50cargo = fc50cargo;
	}
	public Fc51 getFc51() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc51;
	}
	/**
	 * Stored under column fc50tipo, and the setter reports position 26. The cast to Fc51 has the
	 * same restriction as the other reference setters.
	 */
	public void setFc51(Fc51Base fc51) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc51,fc51)) {
			this.informeAlteracao(26);
		}
		this.fc51 = (Fc51)fc51;
	}
	public String getFc50motivo() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50motivo;
	}
	public void setFc50motivo(String fc50motivo) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50motivo,fc50motivo)) {
			this.informeAlteracao(27);
		}
		this.fc50motivo = fc50motivo;
	}
	public String getFc50obs() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50obs;
	}
	public void setFc50obs(String fc50obs) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50obs,fc50obs)) {
			this.informeAlteracao(28);
		}
		this.fc50obs = fc50obs;
	}
	public String getFc50foto() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50foto;
	}
	public void setFc50foto(String fc50foto) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50foto,fc50foto)) {
			this.informeAlteracao(29);
		}
		this.fc50foto = fc50foto;
	}
	public Ab83 getAb83() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.ab83;
	}
	/**
	 * Stored under column fc50trab, and the setter reports position 30.
	 */
	public void setAb83(Ab83Base ab83) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.ab83,ab83)) {
			this.informeAlteracao(30);
		}
		this.ab83 = (Ab83)ab83;
	}
	public String getFc50du() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50du;
	}
	public void setFc50du(String fc50du) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50du,fc50du)) {
			this.informeAlteracao(31);
		}
		this.fc50du = fc50du;
	}
	public Integer getFc50nv() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		return this.fc50nv;
	}
	/**
	 * Last fixed column: fc50nv is entry 31 in propriedades, so the setter reports 32.
	 */
	public void setFc50nv(Integer fc50nv) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if(this.getValorId() != null && !this.isEquals(this.fc50nv,fc50nv)) {
			this.informeAlteracao(32);
		}
		this.fc50nv = fc50nv;
	}
	/**
	 * Fetches the children from the database only once, the first time it finds the EmptySet
	 * sentinel. After that it returns the same set object, so changes made to it are seen by
	 * ormGetRegistrosCascade.
	 */
	public Set<Fc501> getFc501s() {
		 if (this.isLazy()) {
			this.loadLazy();
		 }
		 // The check uses instanceof rather than null, so a null set from setFc501s(null) is
		 // returned as null and not fetched.
		 if(this.fc501s instanceof EmptySet) {
			EntidadeMultitecDAO eDAO = new EntidadeMultitecDAO();
			this.fc501s = eDAO.getSetLazy(this, "fc501aces", Fc501.class);
		 }
		 return this.fc501s;
	}
	/**
	 * Replaces the set directly, with no lazy load and no change report, so a later lazy load
	 * would overwrite it with the stored set.
	 */
	public void setFc501s(Set<Fc501> fc501aces) {
		this.fc501s = fc501aces;
	}
	/**
	 * Used both by callers and, through reflection, by the fc501s relationship in
	 * criaRelacionamentos to attach each child as it is read. A null child is ignored. The child
	 * gets this record as its parent before it is added.
	 */
	public void addToFc501s(Fc501 fc501aces) {
		 if (fc501aces == null) {
			return;
		}
		 if (isLazy()) loadLazy();
		 // A null set, which only setFc501s can leave behind, is replaced by a new empty
		 // PersistSet rather than being fetched.
		 if (this.fc501s == null) {
			this.fc501s = new PersistSet<Fc501>(Fc501.class);
		}
		 if (this.fc501s instanceof EmptySet) {
		  	// While a lazy load is in progress, a new empty PersistSet is used instead of a second
		  	// database fetch, so children attached during loading start from an empty set.
		  	if (this.inLoadLazy) {
			this.fc501s = new PersistSet<Fc501>(Fc501.class);
		  	} else {
			EntidadeMultitecDAO eDAO = new EntidadeMultitecDAO();
			this.fc501s = eDAO.getSetLazy(this, "fc501aces", Fc501.class);
		  	}
		}
		 fc501aces.setFc50(this);
		this.fc501s.add(fc501aces);
	}
	/**
	 * Fills every field from one row, starting at column offset j so this entity can sit inside a
	 * wider joined result. With j = 10, fc50id comes from column 10 and fc50nv from column 41.
	 */
	public void ormQueryCreate(IResultSetControl resultset, int j) throws Exception {
		fc50id = resultset.getLong(j+0);
		fc50versao = resultset.getInteger(j+1);
		// aa65 and fc51 always receive a lazy reference object, built from whatever id the column
		// holds. aa601, aa66, aa62 and ab83 are set to null when their column is null.
		aa65 = new Aa65(resultset.getLong(j+2), true);
		fc50codigo = resultset.getString(j+3);
		fc50nome = resultset.getString(j+4);
		fc50endereco = resultset.getString(j+5);
		fc50complem = resultset.getString(j+6);
		fc50numero = resultset.getString(j+7);
		fc50bairro = resultset.getString(j+8);
		aa601 = resultset.getLong(j+9) == null ? null : new Aa601(resultset.getLong(j+9), true);
		aa66 = resultset.getLong(j+10) == null ? null : new Aa66(resultset.getLong(j+10), true);
		aa62 = resultset.getLong(j+11) == null ? null : new Aa62(resultset.getLong(j+11), true);
		fc50ddd1 = resultset.getString(j+12);
		fc50fone1 = resultset.getString(j+13);
		fc50ddd2 = resultset.getString(j+14);
		fc50fone2 = resultset.getString(j+15);
		fc50email = resultset.getString(j+16);
		fc50nasc = resultset.getDate(j+17);
		fc50nat = resultset.getString(j+18);
		fc50sexo = resultset.getInteger(j+19);
		fc50cpf = resultset.getString(j+20);
		fc50rg = resultset.getString(j+21);
		fc50emprep = resultset.getString(j+22);
		fc50ativ = resultset.getString(j+23);
		fc50cargo = resultset.getString(j+24);
		fc51 = new Fc51(resultset.getLong(j+25), true);
		fc50motivo = resultset.getString(j+26);
		fc50obs = resultset.getString(j+27);
		fc50foto = resultset.getString(j+28);
		ab83 = resultset.getLong(j+29) == null ? null : new Ab83(resultset.getLong(j+29), true);
		fc50du = resultset.getString(j+30);
		fc50nv = resultset.getInteger(j+31);
		// Custom field values follow the 32 fixed columns. With two custom fields and j = 0, they
		// are read from columns 32 and 33 in the order getCustomFields returns them.
		PropriedadeCustom customFields[] = super.getCustomFields(this.getClass());
		if(customFields != null) {
			for(int i=0;i<customFields.length;i++) { 
				this.setCustomFieldValue(customFields[i].getNome(), resultset.getObject(j+32+i, MultiSQLType.NO_TYPED), false);
			}
		}
	}
	/**
	 * Replaces the lazy placeholder with the stored row. It fetches a full instance by class and
	 * id, copies its fields in, and clears the lazy flag.
	 */
	private void loadLazy() {
		try {
			EntidadeMultitecDAO eDAO = new EntidadeMultitecDAO();
			EntidadeMultitec obj = eDAO.getInstancia(this.getClass(), this.getValorId());
			// A missing row raises an exception inside the try, so the caller receives the outer
			// "Erro ao carregar registro Lazy." exception, with this one as its cause.
			if(obj == null) {
				throw new MultitecRuntimeException("Registro Lazy não localizado no Banco de Dados. Classe " + this.getClass().getSimpleName() + " Id: " + this.getValorId() + "");
			}
			this.ormDuplicarLazy(obj);
			// The flag is cleared only after the copy succeeds, so if the load fails the instance
			// stays lazy and the next access tries again.
			this.isLazy = false;
		} catch (Exception ex) {
			throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", ex);
		}
	}
	/**
	 * Copies every field, including the child set and custom field values, from another instance
	 * that must be an Fc50, or the cast throws ClassCastException. References are shared, not
	 * cloned.
	 */
	public void ormDuplicarLazy(EntidadeMultitec vo) {
		Fc50 obj = (Fc50)vo;
		fc50id = obj.fc50id;
		fc50versao = obj.fc50versao;
		aa65 = obj.aa65;
		fc50codigo = obj.fc50codigo;
		fc50nome = obj.fc50nome;
		fc50endereco = obj.fc50endereco;
		fc50complem = obj.fc50complem;
		fc50numero = obj.fc50numero;
		fc50bairro = obj.fc50bairro;
		aa601 = obj.aa601;
		aa66 = obj.aa66;
		aa62 = obj.aa62;
		fc50ddd1 = obj.fc50ddd1;
		fc50fone1 = obj.fc50fone1;
		fc50ddd2 = obj.fc50ddd2;
		fc50fone2 = obj.fc50fone2;
		fc50email = obj.fc50email;
		fc50nasc = obj.fc50nasc;
		fc50nat = obj.fc50nat;
		fc50sexo = obj.fc50sexo;
		fc50cpf = obj.fc50cpf;
		fc50rg = obj.fc50rg;
		fc50emprep = obj.fc50emprep;
		fc50ativ = obj.fc50ativ;
		fc50cargo = obj.fc50cargo;
		fc51 = obj.fc51;
		fc50motivo = obj.fc50motivo;
		fc50obs = obj.fc50obs;
		fc50foto = obj.fc50foto;
		ab83 = obj.ab83;
		fc50du = obj.fc50du;
		fc50nv = obj.fc50nv;
		// The child set object is shared with the source instance, so both refer to the same set
		// afterwards.
		fc501s = obj.fc501s;
		PropriedadeCustom customFields[] = super.getCustomFields(this.getClass());
		if(customFields != null) {
			for(int i=0;i<customFields.length;i++) { 
				this.setCustomFieldValue(customFields[i].getNome(), obj.getCustomFieldValue(customFields[i].getNome()), false);
			}
		}
	}
	/**
	 * Builds the values to write in propriedades order. Foreign keys are written as the referenced
	 * object's id, not the object, and the getters load a lazy instance first.
	 */
	public Object[] ormGetValores() {
		// The array is sized from ormGetPropriedades, so it includes room for custom fields when
		// there are any, and those are stored from index 32 on.
		Object[] valores = new Object[this.ormGetPropriedades().length];
		valores[0] = this.getFc50id();
		valores[1] = this.getFc50versao();
		// A null reference writes a null column. A reference that exists but has a null id also
		// writes null.
		valores[2] = (this.getAa65() == null ? null : this.getAa65().getValorId());
		valores[3] = this.getFc50codigo();
		valores[4] = this.getFc50nome();
		valores[5] = this.getFc50endereco();
		valores[6] = this.getFc50complem();
		valores[7] = this.getFc50numero();
		valores[8] = this.getFc50bairro();
		valores[9] = (this.getAa601() == null ? null : this.getAa601().getValorId());
		valores[10] = (this.getAa66() == null ? null : this.getAa66().getValorId());
		valores[11] = (this.getAa62() == null ? null : this.getAa62().getValorId());
		valores[12] = this.getFc50ddd1();
		valores[13] = this.getFc50fone1();
		valores[14] = this.getFc50ddd2();
		valores[15] = this.getFc50fone2();
		valores[16] = this.getFc50email();
		// Converts java.util.Date to java.sql.Date from the same millisecond value for the DATE
		// column, and null stays null.
		valores[17] = this.getFc50nasc() == null ? null : new java.sql.Date(this.getFc50nasc().getTime());
		valores[18] = this.getFc50nat();
		valores[19] = this.getFc50sexo();
		valores[20] = this.getFc50cpf();
		valores[21] = this.getFc50rg();
		valores[22] = this.getFc50emprep();
		valores[23] = this.getFc50ativ();
		valores[24] = this.getFc50cargo();
		valores[25] = (this.getFc51() == null ? null : this.getFc51().getValorId());
		valores[26] = this.getFc50motivo();
		valores[27] = this.getFc50obs();
		valores[28] = this.getFc50foto();
		valores[29] = (this.getAb83() == null ? null : this.getAb83().getValorId());
		valores[30] = this.getFc50du();
		valores[31] = this.getFc50nv();
		PropriedadeCustom customFields[] = super.getCustomFields(this.getClass());
		if(customFields != null) {
			for(int i=0;i<customFields.length;i++) { 
				valores[32+i] = this.getCustomFieldValue(customFields[i].getNome());
			}
		}
		return valores;
	}
	/**
	 * Names the id column, which ormGetIndexId places first in the column block.
	 */
	public String getCampoId() {
		return "fc50id";
	}
	public Long getValorId() {
		return this.fc50id;
	}
	public void ormSetValorId(Long valor) {
		this.fc50id = valor;
	}
	public String ormGetCampoVersao() {
		return "fc50versao";
	}
	/**
	 * Goes through the setter, so on a record that already has an id, changing the version is
	 * reported as position 2 like any other edit.
	 */
	public void ormSetValorVersao(int nv) {
		this.setFc50versao(nv);
	}
	/**
	 * Reads the field directly, with no lazy load, and unboxes the Integer.
	 */
	public int ormGetValorVersao() {
		return this.fc50versao;
	}
	/**
	 * With custom fields, returns the result of criaPropriedadesAgrupadas applied to the 32 fixed
	 * entries, and otherwise returns the fixed array itself.
	 */
	public PropriedadeVO[] ormGetPropriedades() {
		PropriedadeCustom customFields[] = super.getCustomFields(this.getClass());
		return (customFields != null ? this.criaPropriedadesAgrupadas(this.propriedades) : this.propriedades);
	}
	public String ormGetSequenceName() {
		return "fc_sequence";
	}
	/**
	 * The id is the first column of this entity's block, so its position is the block offset j
	 * itself: j = 5 gives 5.
	 */
	public int ormGetIndexId(int j) {
		return 0+j;
	}
	/**
	 * Describes seven joins. Six link a column of this table to the id column of the referenced
	 * entity and name the setter that stores the loaded object. The seventh links fc50id to the
	 * fc501aces column of the child table and is marked to cascade.
	 */
	private List<Relacionamento> criaRelacionamentos() {
		List<Relacionamento> rels = new ArrayList<Relacionamento>(7);
		try {
			Relacionamento rel = new Relacionamento();
			rel = new Relacionamento();
			rel.setJoinName("aa65");
			rel.setEntidadeDoParametro(new Aa65());
			rel.setColunaObjeto("fc50empresa");
			rel.setColunaParametro("aa65id");
			// Setters are looked up by reflection on the runtime class with the base type as
			// parameter. If a signature changes, getMethod throws and the whole list fails with a
			// RuntimeException.
			rel.setMetodo(this.getClass().getMethod("setAa65", Aa65Base.class));
			rels.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("aa601");
			rel.setEntidadeDoParametro(new Aa601());
			rel.setColunaObjeto("fc50municipio");
			rel.setColunaParametro("aa601id");
			rel.setMetodo(this.getClass().getMethod("setAa601", Aa601Base.class));
			rels.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("aa66");
			rel.setEntidadeDoParametro(new Aa66());
			rel.setColunaObjeto("fc50pais");
			rel.setColunaParametro("aa66id");
			rel.setMetodo(this.getClass().getMethod("setAa66", Aa66Base.class));
			rels.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("aa62");
			rel.setEntidadeDoParametro(new Aa62());
			rel.setColunaObjeto("fc50cep");
			rel.setColunaParametro("aa62id");
			rel.setMetodo(this.getClass().getMethod("setAa62", Aa62Base.class));
			rels.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("fc51");
			rel.setEntidadeDoParametro(new Fc51());
			rel.setColunaObjeto("fc50tipo");
			rel.setColunaParametro("fc51id");
			rel.setMetodo(this.getClass().getMethod("setFc51", Fc51Base.class));
			rels.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("ab83");
			rel.setEntidadeDoParametro(new Ab83());
			rel.setColunaObjeto("fc50trab");
			rel.setColunaParametro("ab83id");
			rel.setMetodo(this.getClass().getMethod("setAb83", Ab83Base.class));
			rels.add(rel);
			rel = new Relacionamento();
			rel.setJoinName("fc501s");
			rel.setCascadeJoin(true);
			rel.setEntidadeDoParametro(new Fc501());
			rel.setColunaObjeto("fc50id");
			rel.setColunaParametro("fc501aces");
			// The parameter type comes from the class of the new Fc501 instance, which matches the
			// addToFc501s(Fc501) signature.
			rel.setMetodo(this.getClass().getMethod("addToFc501s", rel.getEntidadeDoParametro().getClass()));
			rels.add(rel);
		} catch (Exception ex) {
			throw new RuntimeException("Erro ao carregar lista de relacionamentos", ex);
		}
		// The list is wrapped as unmodifiable, so callers cannot add or remove joins in the cached
		// list.
		return Collections.unmodifiableList(rels);
	}
	public List<Relacionamento> ormGetAllRelacionamentos() {
		// The list is built lazily and then cached in joins; the other two accessors below share
		// the same cache.
		if(this.joins == null) { 
			this.joins = this.criaRelacionamentos(); 
		}
		return this.joins;
	}
	/**
	 * Returns the child collections to save along with this record. The set is included only once
	 * it has been fetched or replaced, so children that were never loaded are not touched. The
	 * field is read directly, so this causes no database fetch.
	 */
	public List<Collection> ormGetRegistrosCascade() {
		List<Collection> cols = new ArrayList<Collection>();
		if(!(this.fc501s instanceof EmptySet)) {
			cols.add(this.fc501s);  
		}
		return cols;
	}
	/**
	 * Matches the join name without regard to case, so "FC501S" finds "fc501s". Returns null when
	 * nothing matches.
	 */
	public Relacionamento ormGetRelacionamentoByName(String fieldName) throws Exception {
		if(this.joins == null) { 
			this.joins = this.criaRelacionamentos(); 
		}
		for(Relacionamento rel : this.joins) {
			if(rel.getJoinName().equalsIgnoreCase(fieldName)) {
				return rel;
			}
		}
		return null;
	}
	/**
	 * Of the seven joins, only fc501s is marked as cascading, so the result holds that single
	 * entry.
	 */
	public List<Relacionamento> ormGetRelacionamentosCascade() {
		if(this.joins == null) { 
			this.joins = this.criaRelacionamentos(); 
		}
		List<Relacionamento> cascades = new ArrayList<Relacionamento>();
		for(Relacionamento rel : this.joins) {
			if(rel.isCascadeJoin()) {
				cascades.add(rel); 
			}
		}
		return cascades;
	}
	/**
	 * Adds no validation rules at this level and never throws.
	 */
	public void validar() throws ValidacaoCadastroException {
	}
	/**
	 * Two records are equal when they have the same runtime class, the same aa65 id and the same
	 * fc50codigo. The id, version and all other columns are ignored. This instance is loaded here,
	 * and the other is loaded through its getters.
	 */
	public boolean equals(Object obj) {
		if (this.isLazy()) {
			this.loadLazy();
		}
		if (this == obj) {
			return true;
		}
		if (null == obj) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		Fc50 fc50 = (Fc50)obj;
		// A null aa65 matches only a null aa65. An aa65 with a null id matches only another aa65
		// whose id is also null, so a null reference and a reference without an id are not equal.
		if (this.aa65 == null) {
			if (fc50.getAa65() != null){
				return false;
			}
		} else {
			if (fc50.getAa65() == null){
				return false;
			}
			if (this.aa65.getValorId() == null) {
				if (fc50.getAa65().getValorId() != null) {
					return false;
				}
			} else if (!this.aa65.getValorId().equals(fc50.getAa65().getValorId())) {
				return false;
			}
		}
		// Compares the code with String.equals, so case and spaces count: "A1" and "a1" differ.
		if (this.fc50codigo == null) {
			if (fc50.getFc50codigo() != null){
				return false;
			}
		} else if (!this.fc50codigo.equals(fc50.getFc50codigo())) {
			return false;
		}
		return true;
	}
	/**
	 * Hashes the concatenation of the aa65 id and the code, so equal records always produce the
	 * same string. With id 7 and code "A1" it hashes "7A1". Different pairs can still collide: id
	 * 7 with "1A" and id 71 with "A" both give "71A".
	 */
	public int hashCode() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		StringBuffer sb = new StringBuffer("");
		// A null aa65 and an aa65 without an id both add nothing, so they hash the same even
		// though equals tells them apart.
		sb.append((this.aa65 == null || this.aa65.getValorId() == null ? "" : this.aa65.getValorId()));
		sb.append((this.fc50codigo == null ? "" : this.fc50codigo));
		return sb.toString().hashCode();
	}
	/**
	 * Produces name=value pairs joined by semicolons, such as "fc50id=5;fc50versao=1;...".
	 * Reference columns show the referenced id, because the values come from ormGetValores.
	 */
	public String toString() {
		if (this.isLazy()) {
			this.loadLazy();
		}
		StringBuilder valor = new StringBuilder();
		Object[] campos = this.ormGetValores();
		int i = 0;
		// Only the 32 fixed entries in propriedades are printed, so custom field values at index
		// 32 and up are left out.
		for (PropriedadeVO propriedade : this.propriedades) {
			if (i != 0) {
				valor.append(";");
			}
			valor.append(propriedade.getNome()).append("=").append(campos[i]);
			i++;
		}
		return valor.toString();
	}
}
